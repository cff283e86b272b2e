/*
 * Remote-control record that keeps its command payload as one raw string, read from and written to
 * the JSON key rc_command; the other fields that toString prints come from RemoteControlBase.
 */
package com.c.a.b.a;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemoteControlCommand extends RemoteControlBase{
	@Expose
	@SerializedName("rc_command")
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
