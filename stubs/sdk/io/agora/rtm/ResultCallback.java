// Stand-in for Agora RTM's ResultCallback (not available here); see the class comment.
package io.agora.rtm;

/**
 * Stand-in for Agora RTM's ResultCallback (not available here): the outcome of an RTM call.
 */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(ErrorInfo errorInfo);
}
