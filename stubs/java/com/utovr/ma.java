// Stand-in for the UtoVR player SDK's toolbar-visibility listener, which the SDK names "ma" (the
// SDK is not served by a registry): told the toolbar's new visibility, View.VISIBLE or View.GONE.
package com.utovr;

public interface ma {

    void a(int visibility);
}
