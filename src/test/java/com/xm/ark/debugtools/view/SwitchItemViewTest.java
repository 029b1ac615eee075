package com.xm.ark.debugtools.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitchFac.DebugModelItemSwitch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SwitchItemViewTest {

    private List<Boolean> clickTwice(boolean canClick) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> changes = new ArrayList<>();
        SwitchItemView view = new SwitchItemView(activity);
        view.bindItem(new DebugModelItemSwitch(new DebugModelItemSwitch.ISettingSwitch() {
            public String showTitle() { return "log"; }
            public boolean defaultValue() { return true; }
            public boolean canClick() { return canClick; }
            public void onChangeValue(Context context, boolean value) { changes.add(value); }
        }));
        view.findViewById(R.id.ll_switch).performClick();
        view.findViewById(R.id.ll_switch).performClick();
        return changes;
    }

    @Test
    public void switchTogglesFromItsDefaultOnlyWhenItMayBeClicked() {
        assertEquals(List.of(false, true), clickTwice(true));
        assertEquals(List.of(), clickTwice(false));
    }
}
