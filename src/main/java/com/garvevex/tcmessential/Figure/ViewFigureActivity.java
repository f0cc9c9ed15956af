/*
 * Shows a saved figure image with zoom, titled from the intent extras. The theme extra chooses the
 * Acupuncture or Medicine style. The title and subtitle pass through AppUtils.convertChinese,
 * controlled by the __SIMPLIFIED_CHINESE__ preference, which defaults to true. The bitmap is
 * decoded from the file_path extra.
 */
package com.garvevex.tcmessential.Figure;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.garvevex.tcmessential.R;
import com.garvevex.tcmlib.Image.ZoomableImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.WindowDecorActionBar;

import androidx.appcompat.widget.ToolbarWidgetWrapper;

import util.AppUtils;

public class ViewFigureActivity extends AppCompatActivity {
	@Override
	public final void onCreate(Bundle bundle) {
		Intent intent = getIntent();
		String theme = intent.getStringExtra("theme");
		// setTheme has to run before super.onCreate and setContentView for the style to apply to
		// the inflated views; any other theme value keeps the default theme.
		if (theme.equals("acupuncture")) {
			setTheme(R.style.Acupuncture);
		} else if (theme.equals("medicine")) {
			setTheme(R.style.Medicine);
		}

		super.onCreate(bundle);
		setContentView(R.layout.activity_figure);

		String title = intent.getStringExtra("title");
		String subtitle = intent.getStringExtra("subtitle");
		String imageFile = intent.getStringExtra("file_path");

		if (title != null && !title.isEmpty()) {
			setTitle(AppUtils.convertChinese(title, AppUtils.getPreferences(this).getBoolean("__SIMPLIFIED_CHINESE__", true)));
		}

		if (subtitle != null && !subtitle.isEmpty()) {
			WindowDecorActionBar actionBar = getSupportActionBar();
			if (actionBar != null) {
				String convertedSubtitle = AppUtils.convertChinese(subtitle, AppUtils.getPreferences(this).getBoolean("__SIMPLIFIED_CHINESE__", true));
				ToolbarWidgetWrapper toolbarWrapper = (ToolbarWidgetWrapper) actionBar.decorToolbar;
				toolbarWrapper.subtitle = convertedSubtitle;
				// the subtitle is only shown while the title display option is set
				if ((toolbarWrapper.displayOptions & ActionBar.DISPLAY_SHOW_TITLE) != 0) {
					toolbarWrapper.toolbar.setSubtitle(convertedSubtitle);
				}
			}
		}

		if (imageFile != null) {
			Bitmap bitmap = BitmapFactory.decodeFile(imageFile);
			// decodeFile returns null for a missing or undecodable file, and in that case the
			// image view is left empty.
			if (bitmap != null) {
				ZoomableImageView figureImage = findViewById(R.id.figure_image);
				figureImage.setImageBitmap(bitmap);
				figureImage.setMaxZoom(4);
			}
		}
	}
}
