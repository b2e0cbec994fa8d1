/*
 * Binds a speed-selection panel to a record speed. Five radio buttons map to levels -2 to 2, and
 * each check change writes the level to a RecordEditor or, when none was given, to a
 * RecorderModel. Each constructor registers this object as the root's click listener and the
 * group's check listener, then checks the normal button. When that changes the selection,
 * onCheckedChanged sets level 0 at once. show and hide toggle the root's visibility.
 */
package com.taobao.taopai.business.media;

import android.view.View;
import android.widget.RadioGroup;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.R;
import com.taobao.taopai.business.record.RecorderModel;
import com.taobao.taopai.container.edit.mediaeditor.RecordEditor;

public class ShiftSpeedManager implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private final View flShiftSpeedRoot;
    private final RadioGroup llShiftSpeed;
    /**
     * Only one of recordEditor and model is set, depending on which constructor ran.
     * onCheckedChanged prefers recordEditor.
     */
    private RecordEditor recordEditor;
    private RecorderModel model;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public ShiftSpeedManager(View root, RecorderModel model) {
        this.model = model;
        flShiftSpeedRoot = root;
        flShiftSpeedRoot.setOnClickListener(this);
        llShiftSpeed = flShiftSpeedRoot.findViewById(R.id.ll_shift_speed);
        llShiftSpeed.setOnCheckedChangeListener(this);

        this.flShiftSpeedRoot.setOnClickListener(this);
        llShiftSpeed.check(R.id.btn_normal);
    }

    public ShiftSpeedManager(View root, RecordEditor recordEditor) {
        this.recordEditor = recordEditor;
        flShiftSpeedRoot = root;
        flShiftSpeedRoot.setOnClickListener(this);
        llShiftSpeed = flShiftSpeedRoot.findViewById(R.id.ll_shift_speed);
        llShiftSpeed.setOnCheckedChangeListener(this);

        this.flShiftSpeedRoot.setOnClickListener(this);
        llShiftSpeed.check(R.id.btn_normal);
    }

    /**
     * Checking a button fires onCheckedChanged, so this method also writes the level on. Unknown
     * levels fall back to normal: 3 checks btn_normal and writes 0.
     */
    public void setSpeedLevel(int level) {
        switch (level) {
            case -2:
                llShiftSpeed.check(R.id.btn_slowest);
                break;
            case -1:
                llShiftSpeed.check(R.id.btn_slow);
                break;
            case 0:
                llShiftSpeed.check(R.id.btn_normal);
                break;
            case 1:
                llShiftSpeed.check(R.id.btn_fast);
                break;
            case 2:
                llShiftSpeed.check(R.id.btn_fastest);
                break;
            default:
                llShiftSpeed.check(R.id.btn_normal);
                break;
        }
    }


    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Only a click with the id rl_shift_speed_root hides the panel; the group id returns
        // without hiding it.
        if (viewId == R.id.ll_shift_speed) {
            return;
        }
        if (viewId == R.id.rl_shift_speed_root) {
            hide();
        }
    }

    public void show() {
        if (flShiftSpeedRoot != null) {
            flShiftSpeedRoot.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (flShiftSpeedRoot != null) {
            flShiftSpeedRoot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids that match none of the five buttons, such as -1 after clearCheck, leave the level at
        // 0.
        int speedLevel = 0;

        if (checkedId == R.id.btn_normal) {
            speedLevel = 0;
        } else if (checkedId == R.id.btn_fast) {
            speedLevel = 1;
        } else if (checkedId == R.id.btn_fastest) {
            speedLevel = 2;

        } else if (checkedId == R.id.btn_slow) {
            speedLevel = -1;
        } else if (checkedId == R.id.btn_slowest) {
            speedLevel = -2;
        }
        // With the RecorderModel constructor recordEditor stays null, so the model receives the
        // level.
        if (recordEditor != null) {
            recordEditor.setRecordSpeed(speedLevel);
        } else {
            model.setVideoSpeedLevel(speedLevel);

        }

    }
}
