package com.qihoo.gamecenter.sdk.login.plugin.task;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Base of the login plugin's tasks: computes its result off the main thread and hands it to the
 * listener, if one was given.
 */
public abstract class BaseTask extends AsyncTask {

	public interface TaskListener {
		void onResult(Object result);
	}

	protected Context context;
	private TaskListener listener;

	public BaseTask(Context context, TaskListener listener) {
		this.context = context;
		this.listener = listener;
	}

	/**
	 * Nothing in this class calls it; each subclass computes its own sign.
	 */
	protected abstract String computeSign(String... params);

	@Override
	protected void onPostExecute(Object result) {
		if (listener != null) {
			listener.onResult(result);
		}
	}
}
