/*
 * Controls a colour light that works in HSL: hue 0..360, saturation 0..100 and lightness 0..100,
 * sent together as one LAMP_HSL command to the first endpoint of the "device_vo" device. On view
 * creation, the stored values are clamped, converted to RGB by hslToRgb and shown in the picker,
 * and the slider shows lightness. Picker and swatch choices go through rgbToHsl, which writes the
 * hue, saturation and brightness fields that the send then reads. Releasing the slider resends the
 * current hue and saturation with the slider value as lightness.
 */
package com.welvino.smarthome.fragment.device;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.c.a.c.ValueUtils;
import com.welvino.comomlib.util.IntParser;
import com.welvino.smarthome.R;
import com.welvino.smarthome.callback.DeviceOperations;
import com.welvino.smarthome.callback.DeviceStatusHelper;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.model.DeviceProperty;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.List;

import top.defaults.colorpicker.ColorPickerView;

/**
 * @Description: 彩灯 G6
 */
public class ColorLightG6Fragment extends Fragment implements SeekBar.OnSeekBarChangeListener {

	/**
	 * Six swatch colours that fill one row of the six-column grid; each must parse with
	 * Color.parseColor.
	 */
	private static String[] presetColors = {"#FF5224", "#FF5050", "#FFAD0A", "#08F23F", "#05D9D9", "#037CF5"};
	Unbinder binder;
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	@BindView(R.id.color_picker)
	ColorPickerView colorPicker;
	@BindView(R.id.sb_luminance)
	SeekBar sbLuminance;

	private DeviceVO device;
	private List<DeviceVO.DeviceEndpointsBean.ProductFunctionsBean> functions;
	/**
	 * Shared HSL state, written by loadDeviceState and rgbToHsl and read by the sends from the
	 * picker and the slider.
	 */
	private int hue, saturation, brightness;


	/**
	 * Last RGB channels computed by hslToRgb, each in 0..255.
	 */
	private int red;
	private int green;
	private int blue;
	/**
	 * Lightness from the last slider release; it is sent but never copied into brightness.
	 */
	private int sliderValue;
	/**
	 * Packed colour built by hslToRgb and shown in the picker.
	 */
	private int rgbColor;


	private boolean tracking;

	private ColorAdapter adapter;
	private String pid;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_color_light, container, false);
		binder = ButterKnife.bind(this, view);
		loadDeviceState();
		bindListeners();
		return view;
	}

	private void loadDeviceState() {

		device = (DeviceVO) getArguments().getSerializable("device_vo");
		// productInfo must be non-null, since it is read before any endpoint check.
		pid = device.productInfo.pid;
		// The 0..100 range matches the lightness scale.
		sbLuminance.setMax(100);
		adapter = new ColorAdapter();
		recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 6));
		recyclerView.setAdapter(adapter);
		List<DeviceVO.DeviceEndpointsBean> deviceEndpointsBeanList = device.deviceEndpoints;
		// With no endpoint or no functions, the picker is never set from the device and the HSL
		// fields stay 0.
		if (ValueUtils.isEmptyList(device.deviceEndpoints) || ValueUtils.isEmptyList(device.deviceEndpoints.get(0).productFunctions)) {
			return;
		}
		functions = deviceEndpointsBeanList.get(0).productFunctions;
		for (int i = 0; i < functions.size(); i++) {
			switch (DeviceStatusHelper.parseDeviceFunction(functions.get(i).identifier)) {
				case BRIGHTNESS:
					// 0 ~ 100
					int brightness = IntParser.parseInt(functions.get(i).value, 0);
					// Unreadable text falls back to the 0 passed to IntParser; out-of-range values
					// are clamped, so 150 becomes 100.
					if (brightness > 100) {
						brightness = 100;
					}
					if (brightness < 0) {
						brightness = 0;
					}
					this.brightness = brightness;
					sbLuminance.setProgress(brightness);
					break;
				case COLOR:
					// hue 0 ~ 360
					int hue = IntParser.parseInt(functions.get(i).value, 0);
					// A hue of 360 is kept, and hslToRgb turns it into the same colour as 0.
					if (hue > 360) {
						hue = 360;
					}
					if (hue < 0) {
						hue = 0;
					}
					this.hue = hue;
					break;
				case COLOR_SATURATION:
					// saturation 0 ~ 100
					int saturation = IntParser.parseInt(functions.get(i).value, 0);
					if (saturation > 100) {
						saturation = 100;
					}
					if (saturation < 0) {
						saturation = 0;
					}
					this.saturation = saturation;
					break;


				default:
					break;
			}
		}
		// Converts the loaded HSL into RGB and shows it in the picker; the early return above
		// skips this.
		hslToRgb(hue, saturation, brightness);
	}

	private void showPickerColor(int rgbColor) {
		Log.e("parseColor", rgbColor + "");
		colorPicker.setInitialColor(rgbColor);
	}

	private void bindListeners() {
		// 获取ColorPickerView上选中的颜色
		colorPicker.subscribe(new top.defaults.colorpicker.ColorObserver() {
			@Override
			public void onColor(int color, boolean fromUser, boolean shouldPropagate) {
				if (fromUser) {
					// Only user gestures send; other callbacks are ignored.
					onPickerColorSelected(color);
				}
			}
		});
		sbLuminance.setOnSeekBarChangeListener(this);
	}

	private void onPickerColorSelected(int colorHex) {
		Log.e("selectColor", colorHex + "");
		// rgbToHsl overwrites the shared hue, saturation and brightness fields, so it must run
		// before the send that reads them.
		rgbToHsl(Color.red(colorHex), Color.green(colorHex), Color.blue(colorHex));
		sendHslCommand(hue, saturation, brightness);
	}

	private void sendHslCommand(int hue, int saturation, int brightness) {
		if (ValueUtils.isEmptyList(device.deviceEndpoints)) {
			return;
		}
		// All three values are formatted into commandTemplate and sent as the LAMP_HSL property,
		// together with homeDeviceId.
		DeviceOperations.bindDevice(device.homeDeviceId, device.deviceEndpoints.get(0).endpoint, DeviceProperty.LAMP_HSL.getValue(), String.format(commandTemplate, hue, saturation, brightness));
	}

	String commandTemplate = "{\"lamp_color\":\"%s\",\"lamp_color_saturation\":\"%s\",\"lamp_brightness\":\"%s\"}";


	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		tracking = true;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Only a stop that follows a start on this fragment sends, and only once per drag.
		if (!tracking) {
			return;
		}
		tracking = false;
		sliderValue = seekBar.getProgress();
		// Keeps the last hue and saturation and replaces lightness with the slider value in
		// 0..100; the brightness field keeps its previous value.
		sendHslCommand(hue, saturation, sliderValue);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		binder.unbind();
	}

	private class ColorAdapter extends BaseQuickAdapter implements BaseQuickAdapter.OnItemClickListener {

		public ColorAdapter() {
			super(R.layout.item_light_color);
			addData(Arrays.asList(presetColors));
			setOnItemClickListener(this);
		}

		@Override
		protected void convert(BaseViewHolder helper, Object item) {
			bindColorItem(helper, (String) item);
		}

		protected void bindColorItem(BaseViewHolder helper, String colorHex) {
			CircleImageView colorItem = (CircleImageView) helper.getView(R.id.iv_color);
			int color = Color.parseColor(colorHex);
			colorItem.setImageDrawable(new ColorDrawable(color));
		}

		@Override
		public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
			String colorHex = (String) adapter.getItem(position);
			Log.e(TAG, "onItemClick : " + position + ", item : " + colorHex);
			int color = Color.parseColor(colorHex);
			// Swatch clicks take the picker path, but the picker is not moved to the swatch
			// colour.
			onPickerColorSelected(color);
		}
	}

	/**
	 * Converts RGB to HSL with channels scaled to 0..1, truncating results with int casts. For
	 * pure red (255, 0, 0): max 1, min 0, l 0.5, s 1/1 = 1, h 0. That gives hue 0, saturation 100
	 * and brightness 50.
	 */
	public void rgbToHsl(int r1, int g1, int b1) {
		double r = r1 / 255.0;
		double g = g1 / 255.0;
		double b = b1 / 255.0;
		double max = Math.max(r, Math.max(g, b));
		double min = Math.min(r, Math.min(g, b));
		double h = 0, s = 0, l = (max + min) / 2;
		// Which saturation formula applies depends on which half of the lightness range l falls
		// in.
		if (l <= 0.5) {
			s = (max - min) / (max + min);
		} else if (l > 0.5) {
			s = (max - min) / (2.0 - max - min);
		}
		// The hue sector is picked by the largest channel; ties go to red first, then green.
		if (max == r) {
			h = ((g - b) * 60) / (max - min);
		} else if (max == g) {
			h = 120 + ((b - r) * 60) / (max - min);
		} else if (max == b) {
			h = 240 + ((r - g) * 60) / (max - min);
		}
		// Negative hues from the red sector wrap into 0..360, so -30 becomes 330.
		h = h < 0 ? (h + 360.0) : h;
		hue = (int) h;
		saturation = (int) (s * 100);
		brightness = (int) (l * 100);
		return;
	}

	/**
	 * Inverse of rgbToHsl on the device scales; it writes red, green, blue and rgbColor, then
	 * shows the colour in the picker. For 0, 100, 50: q is 1, p is 0 and the channel hues are 1/3,
	 * 0 and 2/3, which hueToRgb turns into 255, 0, 0.
	 */
	public void hslToRgb(int h1, int s1, int l1) {

		double h = h1 / 360f;
		double s = s1 / 100f;
		double l = l1 / 100f;
		double q = 0, p = 0;
		// Zero saturation is grey: each channel is l*255 truncated, so lightness 50 gives 127.
		if (s == 0) {
			red = (int) (l * 255);
			green = (int) (l * 255);
			blue = (int) (l * 255);
		} else {
			if (l < 0.5) {
				q = l * (1 + s);
			} else if (l >= 0.5) {
				q = l + s - l * s;
			}
			p = 2 * l - q;
			// Red, green and blue sample the hue a third of a turn apart, and each is wrapped back
			// into 0..1 below.
			double hueR = h + (double) 1 / 3;
			double hueG = h;
			double hueB = h - (double) 1 / 3;
			if (hueR < 0) {
				hueR += 1;
			} else if (hueR > 1) {
				hueR -= 1;
			}
			if (hueG < 0) {
				hueG += 1;
			} else if (hueG > 1) {
				hueG -= 1;
			}
			if (hueB < 0) {
				hueB += 1;
			} else if (hueB > 1) {
				hueB -= 1;
			}
			red = (int) (hueToRgb(p, q, hueR) * 255);
			green = (int) (hueToRgb(p, q, hueG) * 255);
			blue = (int) (hueToRgb(p, q, hueB) * 255);
		}
		rgbColor = Color.rgb(red, green, blue);
		showPickerColor(rgbColor);
	}

	/**
	 * Gives the channel value for a hue position h in 0..1. It rises linearly from p to q up to
	 * 1/6, stays at q up to 1/2, falls back to p up to 2/3, and is p beyond that. The boxed Double
	 * is unboxed by callers when scaling to 255.
	 */
	public Double hueToRgb(double p, double q, double h) {
		if (h * 6 < 1) {
			p = p + (q - p) * 6 * h;
		} else if (h * 2 < 1) {
			p = q;
		} else if (h * 3 < 2) {
			p = p + (q - p) * ((double) 2 / 3 - h) * 6;
		}
		return p;
	}

}
