/*
 * Carries a JavaScript callback name and a raw parameter string for JsInvoker. A null payload
 * makes invokeJs call the callback with no argument.
 */
package app.game.jsbridge;

public class EventInvoker extends JsInvoker {

    public String name;

    public String payload;

    public EventInvoker(String name, String payload) {
        this.name = name;
        this.payload = payload;
    }

    @Override
    public String getCallbackName() {
        return name;
    }

    @Override
    public String getCallbackParam() {
        return payload;
    }
}
