// Stand-in for the Tencent IM SDK (not available here): base of a message's content element.
package com.tencent.imsdk;

public class TIMElem {
}
