/*
 * Holds one notification action as four public mutable fields set by the constructor; setNotifId
 * lets the id change after construction.
 */
package com.quadavan.push.internal;

public class ActionData {

   public ActionData(int notifId, String payload, String dirPath, int actionType) {
        this.notifId = notifId;
        this.payload = payload;
        this.dirPath = dirPath;

       this.actionType = actionType;
    }

    public String payload;
    public int notifId;
    public int actionType;


    public String dirPath;


    public void setNotifId(int notifId) {
        this.notifId = notifId;
    }
}
