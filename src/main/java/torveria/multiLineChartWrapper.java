/*
 * Wraps the charting library's line chart as a B4A custom view that plots up to five series
 * against shared text labels on the x-axis. Most setters only store data, styling or axis options
 * in fields. setLineData later reads all of them to build one data set per series, configure the
 * x-axis and both y-axes, start any animations and pass the data to the chart, so those options
 * take effect only at the next setLineData call. The other setters forward straight to the chart
 * and ask for a redraw. Position and size live in the BALayout parameters given when the chart is
 * added to its parent, and the legend setters depend on setTheLegendPositionAndForm having run
 * first.
 */
package torveria;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MyMarkerView;
import com.github.mikephil.charting.components.R;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;

@BA.Author("Sample Author")
@BA.ShortName("MultiLineChart")
public class multiLineChartWrapper extends ViewWrapper<LineChart> implements Common.DesignerCustomView{

	//The event name as entered by the user.
	private String eventName;
	//The BA instance of the application.
	private BA ba;
	//cv is the wrapped line chart.
		private LineChart cv;
		private float[] chartdata;
		private int[] linecolors;
		/**
		 * Per-series settings, where index 0 to 4 serves series 1 to 5. Each default holds five
		 * entries. A replacement array must hold at least as many entries as the series count
		 * later passed to setLineData.
		 */
		private int[] valcolor = {Color.RED, Color.RED, Color.RED, Color.RED, Color.RED};
		private float[] valtextsize = {12f, 12f, 12f, 12f, 12f};
		private String legendtitle = "";
		private String[] legendtext;
		private Typeface tf;
		private ComponentBase cb;
		/**
		 * The chart's legend is fetched only in setTheLegendPositionAndForm. The legend colour and
		 * text size setters dereference it, so that call must come before them.
		 */
		private Legend l;
		/**
		 * The legend form size, and legendspacing further down, reach the legend only when
		 * setTheLegendPositionAndForm runs.
		 */
		private float shapesize = 5.0f;
		/**
		 * X-axis options read by setLineData. The label position is matched against TOP, BOTTOM,
		 * BOTH_SIDED, TOP_INSIDE and BOTTOM_INSIDE; any other string leaves the axis position as
		 * it was.
		 */
		private float mXaxisTextSize = 12f;
		private int mXaxisTextColor = Color.BLUE;
		private boolean mXaxisGridLines = true;
		private boolean mXaxisLine = true;
		private String mXaxisLabelPosition = "BOTTOM";
		@BA.Hide
		public static boolean usepercentval = true;
		private float mYaxisTextSize = 15f;
		private int mYaxisTextColor = Color.BLUE;
		private boolean mYaxisGridLines = true;
		private boolean[] drawDashLine = {true, true, true, true, true};
		private int[] circlecolor = {Color.BLUE, Color.BLUE, Color.BLUE, Color.BLUE, Color.BLUE};
		private float[] graphlinewidth = {2f, 2f, 2f, 2f, 2f};
		private float[] circlesize = {2f, 2f, 2f, 2f, 2f};
		private boolean[] circlehole = {false, false, false, false, false};
		private boolean[] drawvals = {false, false, false, false, false};
		private boolean[] drawcubic = {false, false, false, false, false};
		private float[] cubicintensity = {.2f, .2f, .2f, .2f, .2f};
		private int crosscolor = Color.RED;
		// 192837 marks an axis limit that was not set
		private float yaxisMinVal = 192837f;
		private float yaxisMaxVal = 192837f;
		private boolean[] drawfilled = {false, false, false, false, false};
		private int[] fillcolor = {0x640000FF, 0x640000FF, 0x640000FF, 0x640000FF, 0x640000FF};
		/**
		 * Enable flags for the left and right y-axes, applied in setLineData.
		 */
		private boolean leftlabels = true;
		private boolean rightlabels = true;
		/**
		 * Point values per series. setLineData reads the first nrofpoints values of every series
		 * up to nrofcharts, so each of those arrays must be set beforehand and be at least that
		 * long.
		 */
		private float[] chart_1_data = null;
		private float[] chart_2_data = null;
		private float[] chart_3_data = null;
		private float[] chart_4_data = null;
		private float[] chart_5_data = null;
		/**
		 * Selects the marker layout. Values 1 to 4 pick the matching layout, and any value below 1
		 * or above 4 falls back to layout 4, as the default does.
		 */
		private int markertouse = 4;
		private float legendspacing = 6f;
		/**
		 * setLineData starts every animation whose flag is set, in the order XY, X, Y, each using
		 * animationtime as its duration in milliseconds. With the defaults, only the y animation
		 * is started, and its duration is 0.
		 */
		private boolean xanimate = false;
		private boolean yanimate = true;
		private boolean xyanimate = false;
		private int animationtime = 0;
		private int[] graphcolor = null;
		/**
		 * One label per point. setLineData reads the first nrofpoints entries, so this array must
		 * be set and be at least that long.
		 */
		private String[] xaxislabels = null;

		
		/**
		 * Public initializer that delegates to _initialize with no tag.
		 */
		@Override
	
	//Initialize will be called when the view is created.
	public void Initialize(BA ba,String eventName){
		_initialize(ba, null, eventName);
	}
	//This method is hidden as we don't want it to show in the IDE:
	@Override
	@BA.Hide
	public void _initialize(BA ba, Object tag, String eventName) {	
	this.eventName = eventName.toLowerCase(BA.cul);
	this.ba = ba;
	
	// The chart is built on the context held by ba. Every other method works through cv, so
	// initialization must run before any of them.
	cv = new LineChart(ba.context);
	
	//This will set the view object for this wrapper.
	setObject(cv);
	}
	/**
	 * Adds the chart to parent with absolute BALayout parameters. The position and size accessors
	 * below cast to that parameter type, so they rely on the chart having been added this way.
	 */
	@BA.Hide
	public void AddToParent(ViewGroup parent , @BA.Pixel int x, @BA.Pixel int y,@BA.Pixel int width,@BA.Pixel int height){
		parent.addView(cv,new BALayout.LayoutParams(x,y,width,height));
		}	

	@Override
	//Designer will call this method for every drawn CustomView that matches this library.
	public void DesignerCreateView(PanelWrapper base, LabelWrapper lw,
			Map props) {
		// The chart takes the designer panel's place in the panel's parent, at the same left, top,
		// width and height, and the placeholder panel is then removed. lw and props are not read.
		AddToParent((ViewGroup)base.getObject().getParent(),base.getLeft(), base.getTop(), base.getWidth(), base.getHeight());
		base.RemoveView();

	}
	/**
	 * Each position or size setter writes into the layout parameters and then asks the parent to
	 * lay out again, because changing the fields alone does not move or resize the view.
	 */
	@Override
	public void setLeft(int left) {
		((BALayout.LayoutParams)cv.getLayoutParams()).left = left;
		cv.getParent().requestLayout();
	}

	@Override
	public int getLeft() {
		return ((BALayout.LayoutParams)cv.getLayoutParams()).left;
	}
	@Override
	public void setTop(int top) {
		((BALayout.LayoutParams)cv.getLayoutParams()).top = top;
		cv.getParent().requestLayout();
	}
	
	@Override
	public int getTop() {
		return ((BALayout.LayoutParams)cv.getLayoutParams()).top;
	}
	@Override
	public void setWidth(int width) {
		((BALayout.LayoutParams)cv.getLayoutParams()).width = width;
		cv.getParent().requestLayout();
	}
	@Override
	public int getWidth() {
		return ((BALayout.LayoutParams)cv.getLayoutParams()).width;	
	}
	@Override
	public void setHeight(int height) {
		((BALayout.LayoutParams)cv.getLayoutParams()).height = height;
		cv.getParent().requestLayout();
	}
	@Override
	public int getHeight() {
		return ((BALayout.LayoutParams)cv.getLayoutParams()).height;	
	}
	
		
		/**
		 * Forwarded to the chart; invalidate asks for a redraw that uses the new setting.
		 */
		public void setMaxVisibleValueCount (int count)
		{
			cv.setMaxVisibleValueCount(count);
			cv.invalidate();
		
		}
		
		
		public void setPinchZoom (boolean enabled)
		{
			cv.setPinchZoom(enabled);
			cv.invalidate();
		
		}
		
		
		/**
		 * Maps the position and form names onto the legend enums, and an unknown name leaves that
		 * property unchanged. It also pushes the stored shape size and entry spacing, so
		 * setLegendShapeSize and setLegendEntrySpace must come before it to have any effect. For
		 * example, ("BELOW_CHART_LEFT", "CIRCLE") draws circular legend keys below the chart on
		 * the left.
		 */
		public void setTheLegendPositionAndForm (String position, String form) {
			l = cv.getLegend();
			if ("RIGHT_OF_CHART".equals(position)) l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
			if ("RIGHT_OF_CHART_CENTER".equals(position)) l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_CENTER);
			if ("RIGHT_OF_CHART_INSIDE".equals(position)) l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_INSIDE);
			if ("LEFT_OF_CHART".equals(position)) l.setPosition(Legend.LegendPosition.LEFT_OF_CHART);
			if ("LEFT_OF_CHART_CENTER".equals(position)) l.setPosition(Legend.LegendPosition.LEFT_OF_CHART_CENTER);
			if ("LEFT_OF_CHART_INSIDE".equals(position)) l.setPosition(Legend.LegendPosition.LEFT_OF_CHART_INSIDE);
			if ("BELOW_CHART_LEFT".equals(position)) l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
			if ("BELOW_CHART_RIGHT".equals(position)) l.setPosition(Legend.LegendPosition.BELOW_CHART_RIGHT);
			if ("BELOW_CHART_CENTER".equals(position)) l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
			if ("SQUARE".equals(form)) l.setForm(Legend.LegendForm.SQUARE);
			if ("CIRCLE".equals(form)) l.setForm(Legend.LegendForm.CIRCLE);
			if ("LINE".equals(form)) l.setForm(Legend.LegendForm.LINE);
			l.setFormSize(shapesize);
			l.setXEntrySpace(legendspacing);  //set the space between the legend entries on the x-axis 
			l.setYEntrySpace(10f); //set the space between the legend entries on the y-axis 
		}
		
		/**
		 * Only stores the size; it reaches the legend at the next setTheLegendPositionAndForm
		 * call.
		 */
		public void setLegendShapeSize (float shapesize)
		{
			this.shapesize = shapesize;
			cv.invalidate();
		
		
		}

		/**
		 * nrofcharts picks how many series to build and nrofpoints how many points each series
		 * gets. Point x of series n takes the value chart_n_data[x] at x index x. For example,
		 * nrofcharts 2 with nrofpoints 3 reads the first three values of chart_1_data and
		 * chart_2_data, the first three x-axis labels, and indexes 0 and 1 of every per-series
		 * array. With a value above 5, series 1 to 4 are built, because series 5 requires exactly
		 * 5.
		 */
		public void setLineData(int nrofcharts, int nrofpoints) {
			ArrayList<Entry> chart_1_pointdata = new ArrayList<Entry>();
			ArrayList<Entry> chart_2_pointdata = new ArrayList<Entry>();
			ArrayList<Entry> chart_3_pointdata = new ArrayList<Entry>();
			ArrayList<Entry> chart_4_pointdata = new ArrayList<Entry>();
			ArrayList<Entry> chart_5_pointdata = new ArrayList<Entry>();
			if (nrofcharts>= 1) {
				for (int x = 0; x < nrofpoints; x++) {
					chart_1_pointdata.add(new Entry(chart_1_data[x], x));
				}
			}
			if (nrofcharts>= 2) {
				for (int x = 0; x < nrofpoints; x++) {
					chart_2_pointdata.add(new Entry(chart_2_data[x], x));
				}
			}
			if (nrofcharts>= 3) {
				for (int x = 0; x < nrofpoints; x++) {
					chart_3_pointdata.add(new Entry(chart_3_data[x], x));
				}
			}
			if (nrofcharts>= 4) {
				for (int x = 0; x < nrofpoints; x++) {
					chart_4_pointdata.add(new Entry(chart_4_data[x], x));
				}
			}
			if (nrofcharts  == 5) {
				for (int x = 0; x < nrofpoints; x++) {
					chart_5_pointdata.add(new Entry(chart_5_data[x], x));
				}
			}	
			// Labels are copied in order, so label i sits under the point with x index i.
			ArrayList<String> marksonxaxis = new ArrayList<String>();

			for (int i = 0; i < nrofpoints; i++) {
				marksonxaxis.add(xaxislabels[i]);
			}
		// A fresh marker view is built on every call from markertouse; values outside 1 to 4 reach
		// one of the last two branches and get layout 4.
		if (markertouse == 4) {
			MyMarkerView mv = new MyMarkerView (ba.context, R.layout.custom_marker_view_4);
			cv.setMarkerView(mv);
		}
		if (markertouse == 3) {
			MyMarkerView mv = new MyMarkerView (ba.context, R.layout.custom_marker_view_3);
			cv.setMarkerView(mv);
		}
		if (markertouse == 2) {
			MyMarkerView mv = new MyMarkerView (ba.context, R.layout.custom_marker_view_2);
			cv.setMarkerView(mv);
		}
		if (markertouse == 1) {
			MyMarkerView mv = new MyMarkerView (ba.context, R.layout.custom_marker_view_1);
			cv.setMarkerView(mv);
		}
		if (markertouse > 4) {
			MyMarkerView mv = new MyMarkerView (ba.context, R.layout.custom_marker_view_4);
			cv.setMarkerView(mv);
		}
		if (markertouse < 1) {
			MyMarkerView mv = new MyMarkerView (ba.context, R.layout.custom_marker_view_4);
			cv.setMarkerView(mv);
		}
			// Data sets are appended in series order, so list index n-1 holds series n. The dash
			// checks after each series rely on that position.
			ArrayList<LineDataSet> chart_data_points = new ArrayList<LineDataSet>();

			if (nrofcharts >= 1) {
				LineDataSet set1 = new LineDataSet(chart_1_pointdata, legendtext[0]);
				if (nrofcharts >= 1) {
					// Each series starts with a dashed line of 10 on, 10 off and phase 0. It is
					// turned back to a solid line just below when its drawDashLine entry is false.
					set1.enableDashedLine(10f, 10f, 0f);
					set1.setColor(linecolors[0]);
					set1.setDrawFilled(drawfilled[0]);
					set1.setLineWidth(graphlinewidth[0]);
					set1.setHighLightColor(linecolors[0]);
					set1.setDrawValues(drawvals[0]);
					set1.setValueTextSize(valtextsize[0]);
					set1.setValueTextColor(valcolor[0]);
					set1.setCircleColor(circlecolor[0]);
					set1.setCircleSize(circlesize[0]);
					set1.setDrawCircleHole(circlehole[0]);
					// Cubic drawing, its intensity and the fill colour are set only when this
					// series' drawcubic entry is true. Otherwise the data set keeps its own values
					// for all three.
					if (drawcubic[0] == true) {
						set1.setDrawCubic(drawcubic[0]);
						set1.setCubicIntensity(cubicintensity[0]);
						set1.setFillColor(fillcolor[0]);
					}
				}
				chart_data_points.add(set1);
				if (drawDashLine[0] == false) {
					((LineDataSet) chart_data_points.get(0)).disableDashedLine();
				}
			}
			
			// Series 2 to 5 repeat the series 1 setup, using indexes 1 to 4 of each per-series
			// array and of legendtext and linecolors.
			if (nrofcharts >= 2) {
				LineDataSet set2 = new LineDataSet(chart_2_pointdata, legendtext[1]);
				if (nrofcharts >= 2) {
					set2.enableDashedLine(10f, 10f, 0f);
					set2.setColor(linecolors[1]);
					set2.setDrawFilled(drawfilled[1]);
					set2.setLineWidth(graphlinewidth[1]);
					set2.setHighLightColor(linecolors[1]);
					set2.setDrawValues(drawvals[1]);
					set2.setValueTextSize(valtextsize[1]);
					set2.setValueTextColor(valcolor[1]);
					set2.setCircleColor(circlecolor[1]);
					set2.setCircleSize(circlesize[1]);
					set2.setDrawCircleHole(circlehole[1]);
					if (drawcubic[1] == true) {
						set2.setDrawCubic(drawcubic[1]);
						set2.setCubicIntensity(cubicintensity[1]);
						set2.setFillColor(fillcolor[1]);
					}
				}
				chart_data_points.add(set2);
				if (drawDashLine[1] == false) {
					((LineDataSet) chart_data_points.get(1)).disableDashedLine();
				}
			}
			if (nrofcharts >= 3) {
				LineDataSet set3 = new LineDataSet(chart_3_pointdata, legendtext[2]);
				if (nrofcharts >= 3) {
					set3.enableDashedLine(10f, 10f, 0f);
					set3.setColor(linecolors[2]);
					set3.setDrawFilled(drawfilled[2]);
					set3.setLineWidth(graphlinewidth[2]);
					set3.setHighLightColor(linecolors[2]);
					set3.setDrawValues(drawvals[2]);
					set3.setValueTextSize(valtextsize[2]);
					set3.setValueTextColor(valcolor[2]);
					set3.setCircleColor(circlecolor[2]);
					set3.setCircleSize(circlesize[2]);
					set3.setDrawCircleHole(circlehole[2]);
					if (drawcubic[2] == true) {
						set3.setDrawCubic(drawcubic[2]);
						set3.setCubicIntensity(cubicintensity[2]);
						set3.setFillColor(fillcolor[2]);
					}
				}
				chart_data_points.add(set3);
				if (drawDashLine[2] == false) {
					((LineDataSet) chart_data_points.get(2)).disableDashedLine();
				}
			}
			if (nrofcharts >= 4) {
				LineDataSet set4 = new LineDataSet(chart_4_pointdata, legendtext[3]);
				if (nrofcharts >= 4) {
					set4.enableDashedLine(10f, 10f, 0f);
					set4.setColor(linecolors[3]);
					set4.setDrawFilled(drawfilled[3]);
					set4.setLineWidth(graphlinewidth[3]);
					set4.setHighLightColor(linecolors[3]);
					set4.setDrawValues(drawvals[3]);
					set4.setValueTextSize(valtextsize[3]);
					set4.setValueTextColor(valcolor[3]);
					set4.setCircleColor(circlecolor[3]);
					set4.setCircleSize(circlesize[3]);
					set4.setDrawCircleHole(circlehole[3]);
					if (drawcubic[3] == true) {
						set4.setDrawCubic(drawcubic[3]);
						set4.setCubicIntensity(cubicintensity[3]);
						set4.setFillColor(fillcolor[3]);
					}
				}
				chart_data_points.add(set4);
				if (drawDashLine[3] == false) {
					((LineDataSet) chart_data_points.get(3)).disableDashedLine();
				}
			}
			// This branch and its inner check need exactly 5, whereas the earlier series use
			// at-least checks.
			if (nrofcharts == 5) {
				LineDataSet set5 = new LineDataSet(chart_5_pointdata, legendtext[4]);
				if (nrofcharts == 5) {
					set5.enableDashedLine(10f, 10f, 0f);
					set5.setColor(linecolors[4]);
					set5.setDrawFilled(drawfilled[4]);
					set5.setLineWidth(graphlinewidth[4]);
					set5.setHighLightColor(linecolors[4]);
					set5.setDrawValues(drawvals[4]);
					set5.setValueTextSize(valtextsize[4]);
					set5.setValueTextColor(valcolor[4]);
					set5.setCircleColor(circlecolor[4]);
					set5.setCircleSize(circlesize[4]);
					set5.setDrawCircleHole(circlehole[4]);
					if (drawcubic[4] == true) {
						set5.setDrawCubic(drawcubic[4]);
						set5.setCubicIntensity(cubicintensity[4]);
						set5.setFillColor(fillcolor[4]);
					}
					}
				chart_data_points.add(set5);
				if (drawDashLine[4] == false) {
					((LineDataSet) chart_data_points.get(4)).disableDashedLine();
					}
			}
			// Labels and data sets are combined here, but the result is passed to the chart only
			// at the end, after the axes and animations are configured.
			LineData Linedata = new LineData(marksonxaxis, chart_data_points);
			XAxis xAxis = cv.getXAxis();
			xAxis.setTextSize(mXaxisTextSize);
			xAxis.setTextColor(mXaxisTextColor);
			xAxis.setDrawGridLines(mXaxisGridLines);
			xAxis.setDrawAxisLine(mXaxisLine);
			xAxis.setSpaceBetweenLabels(1);
			// An mXaxisLabelPosition that matches none of these names leaves the x-axis position
			// unchanged.
			if ("TOP".equals(mXaxisLabelPosition)) xAxis.setPosition(XAxis.XAxisPosition.TOP);
			if ("BOTTOM".equals(mXaxisLabelPosition)) xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
			if ("BOTH_SIDED".equals(mXaxisLabelPosition)) xAxis.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
			if ("TOP_INSIDE".equals(mXaxisLabelPosition)) xAxis.setPosition(XAxis.XAxisPosition.TOP_INSIDE);
			if ("BOTTOM_INSIDE".equals(mXaxisLabelPosition)) xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
			
			// The grid-line choice goes to the left axis only; the right axis keeps whatever grid
			// setting it already has.
			YAxis leftAxis = cv.getAxisLeft();
			leftAxis.setTextSize(mYaxisTextSize);
			leftAxis.setTextColor(mYaxisTextColor);
			leftAxis.setDrawGridLines(mYaxisGridLines);
			leftAxis.setEnabled(leftlabels);
			// The 192837 check skips a limit that was never set, so the library scales that end
			// from the data. Both axes receive the same limits.
			if (yaxisMinVal != 192837f) leftAxis.setAxisMinValue(yaxisMinVal);
			if (yaxisMaxVal != 192837f) leftAxis.setAxisMaxValue(yaxisMaxVal);
			YAxis rightAxis = cv.getAxisRight();
			rightAxis.setTextSize(mYaxisTextSize);
			rightAxis.setTextColor(mYaxisTextColor);
			if (yaxisMinVal != 192837f) rightAxis.setAxisMinValue(yaxisMinVal);
			if (yaxisMaxVal != 192837f) rightAxis.setAxisMaxValue(yaxisMaxVal);
			rightAxis.setEnabled(rightlabels);
			// Each flag is tested separately, so several animations can be started in one call.
			if (xyanimate == true) {
				cv.animateXY((int)animationtime, (int)animationtime);
			}
			if (xanimate == true) {
				cv.animateX((int)animationtime);
			}
			if (yanimate == true) {
				cv.animateY((int)animationtime);
			}
			// Only this call shows the new series; until then the chart keeps its previous data.
			cv.setData(Linedata);
		}
		/**
		 * The animation setters only store values, which take effect at the next setLineData.
		 */
		public void setXAnimate(boolean doxanimate) {
			xanimate = doxanimate;
		}
		public void setYAnimate(boolean doyanimate) {
			yanimate = doyanimate;
		}
		public void setXYAnimate(boolean doxyanimate) {
			xyanimate = doxyanimate;
		}
		public void setChartAnimationTime(int time) {
			animationtime = time;			
		}
		
		/**
		 * l must already have been assigned by setTheLegendPositionAndForm.
		 */
		public void setTheLegendColor (int color)
		{
		l.setTextColor(color);
		
		}
		
		public void setTheLegendTextSize (float size)
		{
		l.setTextSize(size);
		
		}
		
			

		
		/**
		 * The description text, colour and size go straight to the chart and need no setLineData
		 * call.
		 */
		public void setChartDescription(String datain)
		{
			cv.setDescription(datain);
			cv.invalidate();
		
		}

		public void setChartDescriptionColor(int color)
		{
			cv.setDescriptionColor(color);
			cv.invalidate();
		
		}

		public void setChartDescriptionTextSize(float textsize)
		{
			cv.setDescriptionTextSize(textsize);
			cv.invalidate();
		
		}

		/**
		 * Arrays are stored by reference, so later changes the caller makes to the same array are
		 * seen by the next setLineData.
		 */
		public void setLineColors(int[] data)
		{
			linecolors = data;
		}

		public void setLegendText(String[] data)
		{
			legendtext = data;
		}

		public void setChartData(float[] data)
		{
			chartdata = data;
		}

		public void setValueTextColor(int[] data)
		{			
			valcolor = data;
		}

		public void setValueTextSize(float[] data)
		{			
			valtextsize = data;
		}
		
		public void setLegendTitle(String datain)
		{
			legendtitle = datain;
		}

		/**
		 * Removes the chart's values and requests a redraw. The fields stored here are untouched,
		 * so a later setLineData rebuilds the chart from them.
		 */
		public void clearValues()
		{
			cv.clearValues();
			cv.invalidate();
		
		}
		
		
			/**
			 * The grid, gesture, border and scroll settings below go straight to the chart and
			 * apply without setLineData.
			 */
			public void setGridBackgroundColor(int color)
			{			
				cv.setGridBackgroundColor(color);
				cv.invalidate();
		
			}

			public void setDragEnabled(boolean trueorfalse)
			{			
				cv.setDragEnabled(trueorfalse);
				cv.invalidate();
			
			}

			public void setScaleEnabled(boolean trueorfalse)
			{			
				cv.setScaleEnabled(trueorfalse);
				cv.invalidate();
			
			}

			public void setScaleXEnabled(boolean trueorfalse)
			{			
				cv.setScaleXEnabled(trueorfalse);
				cv.invalidate();
			
			}

			public void setScaleYEnabled(boolean trueorfalse)
			{			
				cv.setScaleYEnabled(trueorfalse);
				cv.invalidate();
			
			}
			
			public void setDoubleTapToZoomEnabled(boolean trueorfalse)
			{			
				cv.setDoubleTapToZoomEnabled(trueorfalse);
				cv.invalidate();
			
			}
			
			public void setDrawGridBackground(boolean trueorfalse)
			{			
				cv.setDrawGridBackground(trueorfalse);
				cv.invalidate();
			
			}

			public void setDrawBorders(boolean trueorfalse)
			{			
				cv.setDrawBorders(trueorfalse);
				cv.invalidate();
			
			}

			public void setBorderWidth(float width)
			{			
				cv.setBorderWidth(width);
				cv.invalidate();
			
			}
			
			public void setBorderColor(int color)
			{			
				cv.setBorderColor(color);
				cv.invalidate();
			
			}

			public void setDescriptionPosition(float x, float y)
			{			
				cv.setDescriptionPosition(x, y);
				cv.invalidate();
			
			}

			public void disableScroll()
			{			
				cv.disableScroll();
				cv.invalidate();
		    
		    }
			public void enableScroll()
			{			
				cv.enableScroll();
				cv.invalidate();
					
			}
			
			/**
			 * The axis option setters only store values. The redraw they request still uses the
			 * old axis settings until setLineData applies the new ones.
			 */
			public void setXaxisTextSize(float size){
				mXaxisTextSize = size;
				cv.invalidate();
			}
			public void setXaxisTextColor(int color){
				mXaxisTextColor = color;
				cv.invalidate();
			}
			public void setDrawXaxisGridLines(boolean drawgrid){
				mXaxisGridLines = drawgrid;
				cv.invalidate();
			}
			public void setDrawAxisLine(boolean drawline){
				mXaxisLine = drawline;
				cv.invalidate();
			}
			
			public void setXaxisLabelPosition(String position){
				mXaxisLabelPosition = position;
				cv.invalidate();
			}
			
			public void setYaxisTextSize(float size){
				mYaxisTextSize = size;
				cv.invalidate();
			}
			
			public void setYaxisTextColor(int color){
				mYaxisTextColor = color;
				cv.invalidate();
			}
			public void setDrawYaxisGridLines(boolean drawgridline){
				mYaxisGridLines = drawgridline;
				cv.invalidate();
			}
			/**
			 * Per-series arrays, where index i applies to series i+1. Each must cover every series
			 * that will be drawn.
			 */
			public void setDrawDashedLine(boolean[] drawdashline){
				drawDashLine = drawdashline;
				cv.invalidate();
			}
			public void setGraphCircleColor(int[] circlecolorin){
				circlecolor = circlecolorin;
				cv.invalidate();
			}
			public void setGraphLineWidth(float[] linewidth){
				graphlinewidth = linewidth;
				cv.invalidate();
			}
			public void setGraphCircleSize(float[] thesize){
				circlesize = thesize;
				cv.invalidate();
			}
			public void setDrawGraphHollowCircles(boolean[] drawhole){
				circlehole = drawhole;
				cv.invalidate();
			}
			public void setDrawGraphValues(boolean[] drawvalues){
				drawvals = drawvalues;
				cv.invalidate();
			}
			public void setDrawCubicGraph(boolean[] cubic){
				drawcubic = cubic;
				cv.invalidate();
			}
			public void setCubicIntensity(float[] intensity){
				cubicintensity = intensity;
				cv.invalidate();
			}
			/**
			 * Setting 192837 makes setLineData skip this limit. A limit already applied to the
			 * axis object is not reset by doing so.
			 */
			public void setYaxisMinVal(float minval){
				yaxisMinVal = minval;
				cv.invalidate();
			}
			public void setYaxisMaxVal(float maxval){
				yaxisMaxVal = maxval;
				cv.invalidate();
			}
			/**
			 * No redraw is requested here; like the other stored options, this waits for
			 * setLineData.
			 */
			public void setDrawFilled(boolean[] filled){
				drawfilled = filled;
			}
			public void setFillColor(int[] fillcolorin){
				fillcolor = fillcolorin;
			}
			
			/**
			 * setLineData passes these flags to setEnabled, and a disabled axis is not drawn.
			 */
			public void setShowYaxisLeftLabels(boolean left){
				leftlabels = left;
			}
			public void setShowYaxisRightLabels(boolean right){
				rightlabels = right;
			}
			
			/**
			 * Read when setLineData builds the marker; markertouse describes the accepted range.
			 */
			public void setMarkerToUse(int id){
				markertouse = id;
			}
		
			
			/**
			 * Labels for x indexes 0 to nrofpoints-1.
			 */
			public void setXaxisLables(String[] lableas){
				xaxislabels = lableas;
				cv.invalidate();
			}
			/**
			 * Series data arrays. setLineData reads each one only up to nrofpoints, and only for
			 * series numbers up to nrofcharts.
			 */
			public void setChart_1_Data(float[] pointdata){
				chart_1_data = pointdata;
				cv.invalidate();
			}
			public void setChart_2_Data(float[] pointdata){
				chart_2_data = pointdata;
				cv.invalidate();
			}
			public void setChart_3_Data(float[] pointdata){
				chart_3_data = pointdata;
				cv.invalidate();
			}
			public void setChart_4_Data(float[] pointdata){
				chart_4_data = pointdata;
				cv.invalidate();
			}
			public void setChart_5_Data(float[] pointdata){
				chart_5_data = pointdata;
				cv.invalidate();
			}
			/**
			 * Takes effect when setTheLegendPositionAndForm runs, so it must be called before that
			 * method.
			 */
			public void setLegendEntrySpace(float space){
				legendspacing = space;
			}
			

	
}
