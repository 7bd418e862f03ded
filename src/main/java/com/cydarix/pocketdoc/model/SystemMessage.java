/*
 * Serializable message pairing a SystemCmdType command with a single string parameter.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.SystemCmdType;

import java.io.Serializable;

public class SystemMessage implements Serializable{
    private SystemCmdType cmd;

    /**
     * One string carries the command's whole argument; any structure inside it is left to the
     * reader.
     */
    private String cmdPara;

    public SystemCmdType getCmd() {
        return cmd;
    }

    public String getCmdPara() {
        return cmdPara;
    }

    public void setCmd(SystemCmdType cmd) {
        this.cmd = cmd;
    }

    public void setCmdPara(String cmdPara) {
        this.cmdPara = cmdPara;
    }
}
