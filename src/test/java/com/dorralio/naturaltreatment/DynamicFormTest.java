/*
 * Robolectric tests that put five dynamic-form controls (text, check boxes, radio group, spinner,
 * image picker) into one ListView through AdapterDynamicForm, then check each control's stored
 * Construct answers against what its widgets show. Rows are asked from the adapter directly, so a
 * test can hand one row back for another position, as a scrolled list does. Choice ids are 11–13,
 * 21–23 and 31–33 so that each answer names its widget, and native graphics lets the picked photo
 * decode into a real drawable.
 */
package com.dorralio.naturaltreatment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;

import com.dorralio.naturaltreatment.dynamic_form.AdapterDynamicForm;
import com.dorralio.naturaltreatment.dynamic_form.Construct;
import com.dorralio.naturaltreatment.dynamic_form.Control;
import com.dorralio.naturaltreatment.dynamic_form.CtrlCheckBoxGroup;
import com.dorralio.naturaltreatment.dynamic_form.CtrlImagePicker;
import com.dorralio.naturaltreatment.dynamic_form.CtrlInputTextGroup;
import com.dorralio.naturaltreatment.dynamic_form.CtrlRadioGroup;
import com.dorralio.naturaltreatment.dynamic_form.CtrlSpinnerGroup;
import com.dorralio.naturaltreatment.dynamic_form.DistinctCheckBox;
import com.dorralio.naturaltreatment.dynamic_form.DistinctRadioButton;
import com.dorralio.naturaltreatment.dynamic_form.SpinnerItem;
import com.dorralio.naturaltreatment.dynamic_form.WCheckBox;
import com.dorralio.naturaltreatment.dynamic_form.WImagePicker;
import com.dorralio.naturaltreatment.dynamic_form.WInputText;
import com.dorralio.naturaltreatment.dynamic_form.WRadioGroup;
import com.dorralio.naturaltreatment.dynamic_form.WSpinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/** The dynamic form in a ListView: each control's widgets and the answers they keep. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DynamicFormTest
{
	private Activity activity;
	private ListView list;
	private AdapterDynamicForm adapter;
	/**
	 * The same Control objects feed the adapter and answers, so what a widget stores is read back
	 * here.
	 */
	private final ArrayList<Control> controls = new ArrayList<Control>();
	/**
	 * Kept so a test can deliver a picked photo by calling setImageUri itself.
	 */
	private WImagePicker picker;

	@Before
	public void form()
	{
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		ArrayList<DistinctCheckBox> boxes = new ArrayList<DistinctCheckBox>();
		ArrayList<DistinctRadioButton> choices = new ArrayList<DistinctRadioButton>();
		ArrayList<SpinnerItem> items = new ArrayList<SpinnerItem>();
		for (int i = 1; i <= 3; i++)
		{
			boxes.add(new DistinctCheckBox(10 + i, "box" + i));
			choices.add(new DistinctRadioButton(20 + i, "choice" + i));
			items.add(new SpinnerItem(30 + i, "item" + i));
		}
		picker = new WImagePicker(activity);
		// numeric and singleLine set the field's input type and its one-line limit, which the
		// first test checks.
		controls.add(new CtrlInputTextGroup("text", "Age", "age", new WInputText(activity, "numeric", "singleLine")));
		controls.add(new CtrlCheckBoxGroup("check", "Herbs", "herbs", new WCheckBox(activity, boxes)));
		controls.add(new CtrlRadioGroup("radio", "Time", "time", new WRadioGroup(activity, choices)));
		controls.add(new CtrlSpinnerGroup("spinner", "Place", "place", new WSpinner(activity, items)));
		controls.add(new CtrlImagePicker("image", "Photo", "photo", picker));
		list = new ListView(activity);
		adapter = new AdapterDynamicForm(activity, 0, controls);
		list.setAdapter(adapter);
		activity.setContentView(list);
	}

	/** Row position as the list makes it, optionally from a recycled row. */
	private View row(int position, View recycled)
	{
		// Calls getView as the ListView would; passing a row back models recycling without needing
		// layout.
		return adapter.getView(position, recycled, list);
	}

	private <T extends View> T widget(View row, Class<T> type, int index)
	{
		ViewGroup items = (ViewGroup) row.findViewById(R.id.ll_dynamic_form_items);
		// index counts the children of the row's ll_dynamic_form_items container, not widgets of
		// one type; the search then looks at or under that child, depth first.
		return type.cast(AppHarness.find(items.getChildAt(index), type));
	}

	private ArrayList<String> answers(int control)
	{
		ArrayList<String> texts = new ArrayList<String>();
		// Each answer reads as item text:item id, for example box1:11.
		for (Construct c : controls.get(control).getConstruct())
			texts.add(c.getItemText() + ":" + c.getItemId());
		return texts;
	}

	@Test
	public void eachControlShowsItsWidgetsAndKeepsItsAnswers() throws Exception
	{
		EditText age = widget(row(0, null), EditText.class, 0);
		age.setText("  12 ");
		// The stored text is trimmed, and a text answer's id is -1.
		assertEquals(Arrays.asList("12:-1"), answers(0));
		assertTrue((age.getInputType() & InputType.TYPE_CLASS_NUMBER) != 0);
		assertEquals(1, age.getMaxLines());

		View herbs = row(1, null);
		widget(herbs, CheckBox.class, 0).setChecked(true);
		widget(herbs, CheckBox.class, 2).setChecked(true);
		assertEquals(Arrays.asList("box1:11", "box3:13"), answers(1));

		// Building the row alone stores the first choice as the answer.
		row(2, null);
		assertEquals(Arrays.asList("choice1:21"), answers(2));

		Button place = widget(row(3, null), Button.class, 0);
		assertEquals("item1", place.getText().toString());
		place.performClick();
		// Picks the third entry of the spinner's choice dialog; the button text and the single
		// answer both follow it.
		shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(2);
		assertEquals("item3", place.getText().toString());
		assertEquals(Arrays.asList("item3:33"), answers(3));

		View photoRow = row(4, null);
		File photo = File.createTempFile("photo", ".png");
		try (FileOutputStream out = new FileOutputStream(photo))
		{
			// A real 4×4 PNG, so the picker has an image to decode.
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Uri uri = Uri.fromFile(photo);
		picker.setImageUri(uri);
		// The row made before the Uri arrived still gets the image.
		assertNotNull(widget(photoRow, ImageView.class, 0).getDrawable());
		assertEquals(1, controls.get(4).getConstruct().size());
		assertEquals(uri, controls.get(4).getConstruct().get(0).getImageUri());
	}

	@Test
	public void uncheckingABoxDropsOnlyItsAnswer()
	{
		View herbs = row(1, null);
		for (int i = 0; i < 3; i++)
			widget(herbs, CheckBox.class, i).setChecked(true);
		widget(herbs, CheckBox.class, 1).setChecked(false);
		// Unchecking box2 removes just its answer, and the other two keep their order.
		assertEquals(Arrays.asList("box1:11", "box3:13"), answers(1));
	}

	@Test
	public void aRadioGroupKeepsOnlyTheLastPick()
	{
		View time = row(2, null);
		widget(time, RadioButton.class, 2).setChecked(true);
		widget(time, RadioButton.class, 1).setChecked(true);
		// Only the last checked choice remains, both as the answer and as checked state.
		assertEquals(Arrays.asList("choice2:22"), answers(2));
		assertFalse(widget(time, RadioButton.class, 0).isChecked());
		assertFalse(widget(time, RadioButton.class, 2).isChecked());
	}

	@Test
	public void aRowScrolledAwayAndBackShowsTheStoredAnswers()
	{
		// One row view is reused for every position, as a list does with rows scrolled away.
		View recycled = row(0, null);
		widget(recycled, EditText.class, 0).setText("7");
		recycled = row(1, recycled);
		widget(recycled, CheckBox.class, 1).setChecked(true);
		recycled = row(2, recycled);
		widget(recycled, RadioButton.class, 2).setChecked(true);
		recycled = row(4, recycled);
		LinearLayout items = (LinearLayout) recycled.findViewById(R.id.ll_dynamic_form_items);
		// The image row shows one child, so the widgets of the rows before it were cleared first.
		assertEquals(1, items.getChildCount());

		assertEquals("7", widget(row(0, recycled), EditText.class, 0).getText().toString());
		View herbs = row(1, recycled);
		assertTrue(widget(herbs, CheckBox.class, 1).isChecked());
		// Rebinding the row shows the stored check without adding a second answer.
		assertEquals(Arrays.asList("box2:12"), answers(1));
		View time = row(2, recycled);
		assertTrue(widget(time, RadioButton.class, 2).isChecked());
		assertFalse(widget(time, RadioButton.class, 0).isChecked());
		// The stored third choice wins over the first choice a fresh row would pick.
		assertEquals(Arrays.asList("choice3:23"), answers(2));
		// Binding the image row again still leaves one child.
		assertEquals(1, ((ViewGroup) row(4, recycled).findViewById(R.id.ll_dynamic_form_items)).getChildCount());
	}
}
