// Stand-in for Agora RTM's ErrorInfo (not available here); see the class comment.
package io.agora.rtm;

/**
 * Stand-in for Agora RTM's ErrorInfo (not available here): an error code with its description.
 */
public class ErrorInfo {
    private final int errorCode;
    private final String errorDescription;

    public ErrorInfo(int errorCode, String errorDescription) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "ErrorInfo{errorCode=" + errorCode + ", errorDescription='" + errorDescription + "'}";
    }
}
