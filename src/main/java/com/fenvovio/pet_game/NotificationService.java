/*
 * Keeps a list of timed messages and posts each as a system notification once its time passes,
 * then either drops it or moves it forward by its hour interval. Clients reach it through the
 * INotificationService binder stub, which queues messages and pauses or resumes delivery. A
 * background MessageThread wakes every 30 seconds, collects due messages and posts them. The list
 * is shared between binder threads and that poller, and every change to it is made while holding
 * the messageThread monitor. onStartCommand builds the notification objects the poller uses, and
 * binding pauses delivery until invokeStartNotificationService is called.
 */
package com.fenvovio.pet_game;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class NotificationService extends Service
{
    private ArrayList<NotificationMessage> notificationMessageList = new ArrayList<NotificationMessage>();
    /**
     * Incoming time strings must match this pattern, e.g. "2024-01-01 08:00:00"; a message with
     * other text is not queued.
     */
    private SimpleDateFormat dateFormat =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 

    private MessageThread messageThread = null;

    private Intent messageIntent = null;
    private PendingIntent messagePendingIntent = null;
    /**
     * Incremented after each post, so each notification gets its own ID and does not replace an
     * earlier one.
     */
    private int messageNotificationID = 1000;
    private Notification messageNotification = null;
    private NotificationManager messageNotificationManager = null;

    /**
     * Binder entry points run on binder threads; they only flip the poller's flags or forward to
     * the list methods below.
     */
    INotificationService.Stub stub = new INotificationService.Stub() {
        @Override
        public void invokeStopNotificationService() throws RemoteException {
            // Index -1 empties the whole queue, so nothing queued before the stop fires after a
            // later resume.
            messageThread.isRunning = false;
            NotificationService.this.deleteNotificationMessage(-1);
        }

        @Override
        public void invokeStartNotificationService() throws RemoteException {
            // Only resumes polling; messages cleared by a stop or a bind are not restored.
            messageThread.isRunning = true;
        }

        @Override
        public void invokeAddMessage(String sTime, String sText, int hours, boolean isCircle) throws RemoteException {
            NotificationService.this.addNotificationMessage(sTime, sText, hours, isCircle);
        }
    };

    @Override
    public void onCreate() {
        Log.v("pet_game","service create");
        messageThread = new MessageThread();
        // The thread starts in the running state, so a service that is started but not yet bound
        // already delivers.
        messageThread.isRunning = true;
        messageThread.start();

        super.onCreate();
    }

    @Override
    public void onDestroy() {
        Log.v("pet_game","service destroy");
        messageThread.isRunning = false;
        messageThread.isExit = true;
        // The list is guarded by locking on messageThread, the same monitor getDueMessages holds
        // via synchronized(this).
        synchronized(messageThread) {
        notificationMessageList.clear();
        }
        
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.v("pet_game","service bind");
        // Each new bind pauses delivery and discards queued messages, so the client starts from an
        // empty list and must call invokeStartNotificationService to resume.
        messageThread.isRunning = false;
        synchronized(messageThread) {
        notificationMessageList.clear();
        }

        return stub;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.v("pet_game","service unbind");
        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.v("pet_game","start command");

        // Rebuilt on every start command; the poller reads these fields when posting, so they must
        // be set before any message falls due.
        messageNotification = new Notification();
        messageNotification.icon = R.drawable.icon;
        messageNotification.tickerText = "New Message";
        messageNotification.defaults = Notification.DEFAULT_SOUND;
        messageNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        messageIntent = new Intent(NotificationService.this, pet_game.class);
        messagePendingIntent = PendingIntent.getActivity(NotificationService.this, 0, messageIntent, 0);

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Runs on a binder thread; a message whose time can't be parsed is not queued.
     */
    private void addNotificationMessage(String sTime, String sText, int hours, boolean isCircle){
        Log.v("pet_game","add message");
        Date date = null;
        try {
            date = dateFormat.parse(sTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return;
        }

        NotificationMessage notificationMessage = new NotificationMessage();
        notificationMessage.date = date;
        notificationMessage.text = sText;
        notificationMessage.hours = hours;
        notificationMessage.isCircle = isCircle;

        synchronized(messageThread) {
            Log.v("pet_game","Add successful");
            notificationMessageList.add(notificationMessage);
        }
    }

    /**
     * An index of -1 clears every message; any other value removes the message at that position.
     */
    private void deleteNotificationMessage(int index) {
        if (index > notificationMessageList.size()) {
            return;
        }

        synchronized(messageThread) {
            if (-1 == index) {
                notificationMessageList.clear();
            }else{
                notificationMessageList.remove(index);
            }
        }
    }
    
    /**
     * isRunning pauses polling without ending the thread, while isExit ends the loop for good.
     */
    class MessageThread extends Thread {
        public boolean isRunning = true;
        public boolean isExit = false;
        
        @Override
        public void run() {
            while(!this.isExit) {
                // While paused it still wakes every 30 seconds to recheck both flags, so a resume
                // or exit takes effect within that time.
                if (!this.isRunning) {
                    try {
                        Thread.sleep(1000 * 30);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                }
            
                try {
                    // The sleep comes before the check, so the first messages are looked at 30
                    // seconds after the start or resume.
                    Thread.sleep(1000 * 30);
                    ArrayList<NotificationMessage> notificationTimeUpList = getDueMessages();
                    for (int i = 0; i < notificationTimeUpList.size(); i++) {
                        NotificationMessage notificationMessage = notificationTimeUpList.get(i);
                        // One Notification object is reused, and its content is replaced before
                        // each post.
                        messageNotification.setLatestEventInfo(NotificationService.this, "new message", notificationMessage.text, messagePendingIntent);
                        messageNotificationManager.notify(messageNotificationID, messageNotification);
                        messageNotificationID++;
                    }
                    
                } catch (Exception e) {
                    // Any failure while sleeping or posting is logged and the loop carries on.
                    e.printStackTrace();
                }
            }
            super.run();
        }

        /**
         * synchronized(this) locks the same object the service methods lock, so the list cannot
         * change during the scan.
         */
        public ArrayList<NotificationMessage> getDueMessages() {
            Log.v("pet_game","get message");
            ArrayList<NotificationMessage> showNotificationMessageList = new ArrayList<NotificationMessage>();
            synchronized(this) {
            String countMessage = String.format("message count: %d", notificationMessageList.size());
            Log.v("pet_game",countMessage);   
            for (int i = 0; i < notificationMessageList.size(); i++) {
                NotificationMessage notificationMessage = notificationMessageList.get(i);
                Date date = new Date();
                // A message is due only once the current time is strictly after its date.
                if (date.after(notificationMessage.date)) {
                    showNotificationMessageList.add(notificationMessage);
                    if (notificationMessage.isCircle) {
                        // A repeating message moves forward one interval per scan: 20:00 with
                        // hours 6 gives setHours(26), which Date rolls over to 02:00 the next day.
                        // If that is still in the past, it fires again on the next poll.
                        int tempHour = notificationMessage.date.getHours() + notificationMessage.hours;
                        notificationMessage.date.setHours(tempHour);
                    }else{
                        // Decrementing i keeps the loop from skipping the element that shifts into
                        // slot i after the removal.
                        notificationMessageList.remove(i);
                        i--;
                    }
                }

            }
            return showNotificationMessageList;
            }
        }
    }
}
