/*
 * Two-outcome listener: onSuc on success, onError on failure, no payload.
 */
package com.telvezo.cckf.interfa;

public interface CallBack {
    void onSuc();
    void onError();

}
