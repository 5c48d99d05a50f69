package com.telnebex.motorsport.util.wristband;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

/**
 * Plain stand-in for the smart wristband link (the band is a device this build does not drive):
 * it keeps the chosen band address and the listener, and reports no readings.
 */
public class WristbandUtils {
    private static WristbandUtils instance;
    private final BluetoothLeService bluetoothLeService = new BluetoothLeService();
    private BLEStatusChangeListener listener;

    public static synchronized WristbandUtils getInstance() {
        if (instance == null) instance = new WristbandUtils();
        return instance;
    }

    public void init(Context context) {
    }

    public void setListener(BLEStatusChangeListener listener) {
        this.listener = listener;
    }

    public BluetoothLeService getmBluetoothLeService() {
        return bluetoothLeService;
    }

    public void onDestory(Context context) {
        listener = null;
        bluetoothLeService.address = null;
    }

    public interface BLEStatusChangeListener {
        void step(int step);

        void calorie(int calorie);

        void heart(int heart);
    }

    public static class BluetoothLeService {
        private String address;

        /** Remembers the band's address; true when it is a valid Bluetooth address. */
        public boolean connect(String address, boolean autoConnect) {
            if (address == null || !BluetoothAdapter.checkBluetoothAddress(address)) return false;
            this.address = address;
            return true;
        }
    }
}
