/*
 * Remote-control record that maps the rc_command JSON object into a HashMap from string names to
 * CommandKey values, instead of keeping it as one string.
 */
package com.c.a.b.a;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class RemoteControlCommandMap extends RemoteControlBase{
	
	@Expose
	@SerializedName("rc_command")
	private HashMap<String, CommandKey> rcCommand ;

	public HashMap<String, CommandKey> getRcCommand() {
		return rcCommand;
	}

	public void setRcCommand(HashMap<String, CommandKey> rcCommand) {
		this.rcCommand = rcCommand;
	}

	@Override
	public String toString() {
		// Prints the inherited fields plus the map; HashMap's own toString calls toString on each
		// CommandKey value.
		return "RemoteControl [rid=" + rid + ", name=" + name + ", tId=" + tId
				+ ", beRmodel=" + beRmodel + ", rmodel=" + rmodel + ", rdesc="
				+ rdesc + ", orderNo=" + orderNo + ", zip=" + zip
				+ ", version=" + version + ", codeset=" + codeset
				+ ", rcCommand=" + rcCommand + "]";
	}
	
}
