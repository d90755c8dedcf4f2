// Stand-in for the JitPack library com.transferwise.sequencelayout (not served by the registries here),
// with only the members this app calls: a step label whose active state shows as "activated".
package com.transferwise.sequencelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SequenceStep extends TextView {

    public SequenceStep(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActive(boolean active) {
        setActivated(active);
    }
}
