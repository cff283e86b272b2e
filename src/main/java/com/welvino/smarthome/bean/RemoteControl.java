package com.welvino.smarthome.bean;

import com.c.a.b.a.RemoteControlCommand;

import java.io.Serializable;

/**
 * The code set of an infrared remote as saved with its control device: the command text and
 * its version.
 */
public class RemoteControl implements Serializable {

    public String rc_command;
    public int v;

    public RemoteControl(RemoteControlCommand command) {
        this.rc_command = command.getRcCommand();
        this.v = command.getVersion();
    }

    public String getRc_command() {
        return rc_command;
    }

    public int getV() {
        return v;
    }
}
