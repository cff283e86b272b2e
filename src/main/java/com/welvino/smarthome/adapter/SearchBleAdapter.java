/*
 * Lists BLE devices found by a scan, showing each device's name and a text taken from its raw
 * advertising data. convert casts each item to BleDevice, and bindDevice fills the two views. The
 * second text comes from extractNameByType, which falls back to a string resource when the wanted
 * field is absent. clearDevices empties the backing list and redraws.
 */
package com.welvino.smarthome.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.clj.fastble.data.BleDevice;
import com.welvino.smarthome.R;

public class SearchBleAdapter extends BaseQuickAdapter {
    public SearchBleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected ViewHolder createBaseViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ViewHolder holder = (ViewHolder) helper;
        BleDevice bean = (BleDevice) item;
        bindDevice(holder, bean);
    }


    protected void bindDevice(ViewHolder holder, BleDevice device) {
        holder.name.setText(device.getName());
        // Looks for the structure of type 0xff; a null record leads straight to the fallback text.
        holder.deviceId.setText(extractNameByType(0xff, device.getScanRecord()));
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.tv_deviceid)
        TextView deviceId;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void clearDevices() {
        mData.clear();
        notifyDataSetChanged();
    }

    // Walks the advertising data as (length, type, payload) structures and returns the payload of the given type.
    private String extractNameByType(int mType, byte[] scanRecord) {
        byte[] fullData = null;
        int index = 0;
        // Each structure is a length byte, a type byte and then length minus one payload bytes.
        // Example: the bytes 3, 0x09, 'A', 'B', 3, 0xff, 'x', 'y' skip the first structure to
        // index 4, match type 0xff there, and return the payload bytes at 6 and 7, "xy".
        while (scanRecord != null && index + 1 < scanRecord.length) {
            int length = scanRecord[index] & 0xff;
            int type = scanRecord[index + 1] & 0xff;
            // A zero length ends the walk. So does a structure whose last byte, at index + length,
            // would lie past the array or past byte 62. No partial payload is returned.
            if (index + length + 1 > 62 || length == 0 || index + length + 1 > scanRecord.length) {
                break;
            }
            if (mType == type) {
                fullData = new byte[length - 1];
                for (int i = 0; i < fullData.length; i++) {
                    fullData[i] = scanRecord[index + 2 + i];
                }
                break;
            }
            index = index + length + 1;
        }
        // The payload bytes are decoded with the platform default charset.
        return fullData != null ? new String(fullData) : mContext.getString(R.string.search_again);
    }
}
