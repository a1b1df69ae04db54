package com.fenvovio.pet_game;

interface INotificationService {
    void invokeStopNotificationService();
    void invokeStartNotificationService();
    void invokeAddMessage(String sTime, String sText, int hours, boolean isCircle);
}
