/*
 * Stand-in for Simple Facebook's publish listener (a sign-in service, not rebuilt).
 */
package com.sromku.simple.fb.listeners;

public interface OnPublishListener
{
	void onException(Throwable throwable);

	void onFail(String reason);

	void onComplete(String response);
}
