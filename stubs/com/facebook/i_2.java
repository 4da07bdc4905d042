// Stand-in for the analytics SDK's logging behaviour kinds (none is named by the callers).
package com.facebook;

public enum i_2 {
}
