package com.welvino.smarthome.selection;

import java.io.Serializable;

/**
 * A list item that can be checked on screen.
 */
public class BaseBean implements Serializable {

    private boolean check;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
