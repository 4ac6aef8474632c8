/*
 * Holds integer result codes as public constants grouped into nested classes; nothing in this
 * class computes or checks them. Each hex literal equals the decimal number in its constant's
 * name, for example 0xBB8 is 3000. Each nested group's codes sit just above one of the
 * thousand-step values, so CODE_4001 = 0xFA1 is CODE_4000 + 1.
 */
package app.code;

public class ResultCode {
    /**
     * CODE_BASE holds the same value as CODE_1000, so a comparison against one also matches the
     * other.
     */
    public static final int CODE_BASE = 0x3E8;
    public static final int CODE_1000 = 0x3E8;
    public static final int CODE_2000 = 0x7D0;
    public static final int CODE_3000 = 0xBB8;
    public static final int CODE_4000 = 0xFA0;
    public static final int CODE_5000 = 0x1388;
    public static final int CODE_6000 = 0x1770;
    public static final int CODE_7000 = 0x1B58;
    public static final int CODE_8000 = 0x1F40;

    public static class StatusCode {
        public static final int CODE_8001 = 0x1F41;
        public static final int CODE_8002 = 0x1F42;
    }


    public static class PayCode {
        public static final int CODE_4001 = 0xFA1;
        public static final int CODE_4002 = 0xFA2;
        public static final int CODE_4003 = 0xFA3;
        public static final int CODE_4004 = 0xFA4;
        public static final int CODE_4005 = 0xFA5;
        public static final int CODE_4006 = 0xFA6;
        public static final int CODE_4007 = 0xFA7;
        public static final int CODE_4008 = 0xFA8;
    }


    public static class ShareCode {
        public static final int CODE_5001 = 0x1389;
        public static final int CODE_5002 = 0x138A;
        public static final int CODE_5003 = 0x138B;
    }


    /**
     * LoginCode starts at 3004 and PayCode at 4001, so values between a base and a group's first
     * code are not defined in this class.
     */
    public static class LoginCode {
        public static final int CODE_3004 = 0xBBC;
        public static final int CODE_3005 = 0xBBD;
        public static final int CODE_3006 = 0xBBE;
        public static final int CODE_3007 = 0xBBF;
    }

    public static class ErrorCode {
        public static final int CODE_2001 = 0x7D1;
        public static final int CODE_2002 = 0x7D2;
        public static final int CODE_2003 = 0x7D3;
        public static final int CODE_2004 = 0x7D4;
        public static final int CODE_2005 = 0x7D5;
        public static final int CODE_2006 = 0x7D6;
        public static final int CODE_2007 = 0x7D7;
    }


    public static class RequestCode {
        public static final int CODE_1001 = 0x3E9;
    }
}
