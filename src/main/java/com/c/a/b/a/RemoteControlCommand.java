package com.c.a.b.a;

import com.b.a.a.a_2;
import com.b.a.a.c_2;

public class RemoteControlCommand extends RemoteControlBase{
	@a_2
	@c_2(a="rc_command")
	private String rcCommand;

	public String getRcCommand() {
		return rcCommand;
	}

	public void setRcCommand(String rcCommand) {
		this.rcCommand = rcCommand;
	}

	@Override
	public String toString() {
		return "RemoteControl [rid=" + rid + ", name=" + name + ", tId=" + tId
				+ ", beRmodel=" + beRmodel + ", rmodel=" + rmodel + ", rdesc="
				+ rdesc + ", orderNo=" + orderNo + ", zip=" + zip
				+ ", version=" + version + ", codeset=" + codeset
				+ ", rcCommand=" + rcCommand + "]";
	}
	
}
