/*
 * Holds one queued notification's due time, text and repeat settings.
 */
package com.fenvovio.pet_game;

import java.util.Date;

public class NotificationMessage {
    public Date date = null;
    public String text = null;
    public int hours = 0;
    public boolean isCircle = false;
}
