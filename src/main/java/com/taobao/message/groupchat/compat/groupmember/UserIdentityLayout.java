/*
 * Shows at most one badge beside a member's name: one of four fixed role labels, or a custom tag
 * styled from JSON. initView inflates the badge layout as the single child and caches its five
 * text views, after which setIdentity and setUserTag only toggle visibility and style. The two
 * exclude each other. setIdentity hides the custom tag whenever a role label is visible, and
 * setUserTag hides all four role labels before showing its tag.
 */
package com.taobao.message.groupchat.compat.groupmember;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.groupchat.R;

public class UserIdentityLayout extends FrameLayout {

    /**
     * Values for setIdentity; each selects one role label, and any other value, such as 0, hides
     * all four.
     */
    public static final int IDENTITY_OWNER = 1;
    public static final int IDENTITY_SUPER_ADMIN = 2;
    public static final int IDENTITY_ADMIN = 3;
    public static final int IDENTITY_ACTIVE = 4;

    private static final String TAG = "UserIdentityLayout";

    private TextView ownerTV;
    private TextView superAdminTV;
    private TextView adminTV;
    private TextView activeTV;
    private TextView userTagTV;

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
    }

    public UserIdentityLayout(@NonNull Context context) {
        super(context);
        initView();
    }

    public UserIdentityLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserIdentityLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflating with a null root and then adding with WRAP_CONTENT params sizes the badge to its
     * content, and removeAllViews keeps it the only child.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_user_identity, null);
        removeAllViews();
        addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ownerTV = (TextView) findViewById(R.id.owner_identity);
        superAdminTV = (TextView) findViewById(R.id.super_admin_identity);
        adminTV = (TextView) findViewById(R.id.admin_identity);
        activeTV = (TextView) findViewById(R.id.active_identity);
        userTagTV = (TextView) findViewById(R.id.user_tag);
    }

    /**
     * A value of 0 leaves userTagTV as it was, because isIdentityShow is then false; setUserTag's
     * failure path therefore hides the tag itself.
     */
    public void setIdentity(int identity) {
        ownerTV.setVisibility(identity == IDENTITY_OWNER ? View.VISIBLE : View.GONE);
        superAdminTV.setVisibility(identity == IDENTITY_SUPER_ADMIN ? View.VISIBLE : View.GONE);
        adminTV.setVisibility(identity == IDENTITY_ADMIN ? View.VISIBLE : View.GONE);
        activeTV.setVisibility(identity == IDENTITY_ACTIVE ? View.VISIBLE : View.GONE);
        if(isIdentityShow()){
            userTagTV.setVisibility(View.GONE);
        }
    }
    /**
     * Reads "name" for the text, "tagcr" for the text colour, and "taglcr" and "tagrcr" for the
     * gradient ends. Text that is not a JSON object, or a colour string Color.parseColor cannot
     * parse, hides the whole badge.
     */
    public void setUserTag(String tagJSON){
        try {
            JSONObject jsonObject = JSON.parseObject(tagJSON);
            ownerTV.setVisibility(GONE);
            superAdminTV.setVisibility(GONE);
            adminTV.setVisibility(GONE);
            activeTV.setVisibility(GONE);
            userTagTV.setVisibility(VISIBLE);
            userTagTV.setText(jsonObject.getString("name"));
            // mutate gives this badge its own drawable state, so recolouring it leaves other views
            // that use the same background resource unchanged.
            GradientDrawable drawable = (GradientDrawable) getResources().getDrawable(R.drawable.shape_user_tag_background_gradient_gold).mutate();
            // -1 is 0xFFFFFFFF, opaque white, used when tagcr is empty or absent.
            int textColor = -1;
            if(!TextUtils.isEmpty(jsonObject.getString("tagcr"))){
                textColor = Color.parseColor(jsonObject.getString("tagcr"));
            }
            String tagLeftColor = jsonObject.getString("taglcr");
            String tagRightColor = jsonObject.getString("tagrcr");
            // Both ends must be present; otherwise the resource's own gradient is kept. setColors
            // needs API 16, so older devices get a solid fill in the right colour.
            if(!TextUtils.isEmpty(tagLeftColor) && !TextUtils.isEmpty(tagRightColor)){
                int[] colors = new int[]{Color.parseColor(tagLeftColor),Color.parseColor(tagRightColor)};
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){
                    drawable.setColors(colors);
                }else{
                    drawable.setColor(Color.parseColor(tagRightColor));
                }
            }
            userTagTV.setTextColor(textColor);
            userTagTV.setBackgroundDrawable(drawable);
        } catch (JSONException | IllegalArgumentException e) {
            setIdentity(0);
            userTagTV.setVisibility(GONE);
        }
    }

    /**
     * True when any role label is visible; setIdentity uses it to keep the custom tag hidden
     * behind a role.
     */
    private boolean isIdentityShow() {
        return ownerTV.getVisibility() == VISIBLE
                || superAdminTV.getVisibility() == VISIBLE
                || adminTV.getVisibility() == VISIBLE
                || activeTV.getVisibility() == VISIBLE;
    }
}
