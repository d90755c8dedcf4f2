// Stand-in for Agora's RTM SDK (a live chat service that can't run here): only the members the app calls.
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
