/*
 * Static helpers for view fade animations, minute:second text conversion, launching the Bluetooth
 * enable prompt, reading float resources, hex dumps of byte arrays and dp-to-pixel conversion. The
 * methods keep no state besides the fixed hex and separator tables.
 */
package com.quamelia.coreapp.util;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.app.CoreApplication;

public class Util
{

    protected static final char[] hexArray = "0123456789ABCDEF".toCharArray();
    /**
     * bytesToHex takes only the space at index 0 as its separator.
     */
    protected static final char[] separatorArray = " -,".toCharArray();

    public static void executeViewFadeInAnimation(Context mContext, final int mLong, View view)
    {

        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.abc_fade_in);
        animation.setDuration(mLong);
        // Made visible before the animation starts so the fade is drawn from its first frame.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }

    public static void executeViewFadeOutAnimation(Context mContext, final int mLong, final View view)
    {

        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.abc_fade_out);
        animation.setDuration(mLong);
        animation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation a)
            {
            }

            @Override
            public void onAnimationEnd(Animation a)
            {
                // Hidden only when the fade ends, so the view stays on screen while it fades; GONE
                // also frees its layout space.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation a)
            {
            }
        });
        view.startAnimation(animation);
    }

    public static String convertSecondsToTimeFormatInMinutesAndSeconds(int seconds)
    {
        // Integer division splits the total: 125 gives 2 minutes and 5 seconds, shown as "02:05".
        // Minutes are not capped, so 6000 gives "100:00".
        int minutes = seconds / 60;
        seconds = seconds % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    public static int getSecondsFromTimeGoal(String totalTime)
    {
        // Expects "MM:SS" with the colon at index 2; "05:30" gives 5*60+30 = 330, while shorter or
        // non-digit text throws.
        return (Integer.parseInt(totalTime.substring(0, 2)) * 60) + (Integer.parseInt(totalTime.substring(3, 5)));
    }

    public static void enableBluetooth(Activity activity)
    {
        BluetoothManager bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager != null)
        {
            bluetoothManager.getAdapter();
        }

        Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // Request code 1 identifies this prompt's answer in the activity's onActivityResult.
        activity.startActivityForResult(enableIntent, 1);

        ((CoreApplication) activity.getApplication()).setRequiringBluetoothAndPermissions(true);
    }

    public static float getFloatValueFromResource(Resources resources, int resourceId)
    {
        TypedValue outValue = new TypedValue();
        // Passing true resolves references, so a float defined through another resource still
        // reads its final value.
        resources.getValue(resourceId, outValue, true);
        return outValue.getFloat();
    }

    public static String bytesToHex(byte[] bytes)
    {
        // Three chars per byte: two hex digits and a trailing space.
        char[] hexSeparatorArray = new char[bytes.length * 3];
        int separatorIndex = 0;
        for (int i = 0; i < bytes.length; i++)
        {

            int v = bytes[i] & 0xFF;
            // The write offset is separatorIndex + 2i = 3i, so bytes {0x0A, 0xFF} give "0A FF "
            // with a trailing space.
            hexSeparatorArray[separatorIndex + i * 2] = hexArray[v >>> 4];
            hexSeparatorArray[separatorIndex + i * 2 + 1] = hexArray[v & 0x0F];
            hexSeparatorArray[separatorIndex + i * 2 + 2] = separatorArray[0];
            separatorIndex += 1;
        }
        return new String(hexSeparatorArray);
    }

    public static int dpToPx(Context context, int dp)
    {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Scales by the screen's horizontal dpi over the 160 dpi baseline; 10 dp on a 320 xdpi
        // screen gives 20 px.
        int px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }
}
