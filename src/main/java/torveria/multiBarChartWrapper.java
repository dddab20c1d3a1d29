/*
 * Wraps an MPAndroidChart BarChart as a B4A view that draws up to five bar series over a shared
 * set of x-axis labels. Many setters only store values in fields, such as series data, colours,
 * labels, axis styling, marker choice and animation flags. setBarData then reads all of them at
 * once to build the entries, datasets, axes, marker and animations before it hands the data to the
 * chart. A caller therefore has to initialize, place the view, fill the per-series arrays and
 * labels, and then call setBarData. A stored option changed afterwards shows only when setBarData
 * runs again. Legend styling takes its own path: setTheLegendPositionAndForm fetches the legend,
 * and it must run before the legend colour and text-size setters.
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

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MyMarkerView;
import com.github.mikephil.charting.components.R;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;

/**
 * Exposed to B4A code under the short name MultiBarChart; implementing DesignerCustomView lets the
 * designer build it through DesignerCreateView.
 */
@BA.Author("Example Author")       
@BA.ShortName("MultiBarChart")
public class multiBarChartWrapper extends ViewWrapper<BarChart> implements Common.DesignerCustomView {

    @BA.Hide
    public static boolean usepercentval = true;

	/**
	 * The chart every method draws on; it is created in _initialize and stays null before that, so
	 * any other call made earlier fails.
	 */
	private BarChart cv;
	private ComponentBase cb;
	/**
	 * Legend handle, assigned only in setTheLegendPositionAndForm; setTheLegendColor and
	 * setTheLegendTextSize dereference it.
	 */
	private Legend l;
    private String eventName ;
    private BA ba;
    private Typeface tf;
    
	private float[] chartdata;
	private int[] linecolors;
	private String[] legendtext;
	/**
	 * Per-series arrays are indexed by series number minus one, so setBarData reads index n-1 for
	 * series n. Any replacement array needs an entry for every series that setBarData is asked to
	 * draw.
	 */
	private int[] valcolor = {Color.RED, Color.RED, Color.RED, Color.RED, Color.RED};
	private float[] valtextsize = {12, 12, 12, 12, 12};
    private String legendtitle = "";
    private float shapesize = 5;
    private float mXaxisTextSize = 12f;
    private int mXaxisTextColor = Color.BLUE;
    private boolean mXaxisGridLines = true;
    private boolean mXaxisLine = true;
    private String mXaxisLabelPosition = "BOTTOM";
    private float mYaxisTextSize = 15f;
    private int mYaxisTextColor = Color.BLUE;
    private boolean mYaxisGridLines = true;
    private boolean[] drawDashLine = {true, true, true, true, true};
    private float[] graphlinewidth = {2, 2, 2, 2, 2};
    private boolean[] drawvals = {false, false, false, false, false};
    private boolean[] drawcubic = {false, false, false, false, false};
    private float[] cubicintensity = {0.2f, 0.2f, 0.2f, 0.2f, 0.2f};
    private int crosscolor = Color.RED;
    // 192837 marks an axis limit that has not been set
    private float yaxisMinVal = 192837f;
    private float yaxisMaxVal = 192837f;
    private int[] fillcolor = {0x640000FF, 0x640000FF, 0x640000FF, 0x640000FF, 0x640000FF};
    private boolean leftlabels = true;
    private boolean rightlabels = true;
    /**
     * Values for series 1 to 5; they stay null until set, and setBarData reads indexes 0 to
     * xrange-1 of each series it builds, so each array must hold at least xrange values.
     */
    private float[] chart_1_data = null;
	private float[] chart_2_data= null;
	private float[] chart_3_data= null;
	private float[] chart_4_data= null;
	private float[] chart_5_data= null;
	/**
	 * Values 1 to 3 select the matching marker layout; 4, and anything below 1 or above 4, selects
	 * layout 4.
	 */
	private int markertouse = 4;
	private float legendspacing = 6;
	private boolean xanimate = false;
	/**
	 * Defaults to true, so setBarData animates the Y direction unless the caller turns it off.
	 */
	private boolean yanimate = true;
	private boolean xyanimate = false;
	/**
	 * Duration passed to every animation call in setBarData; with the default of 0 it is 0 unless
	 * setChartAnimationTime changes it.
	 */
	private int animationtime = 0;
	private int[] graphcolor = null;
	/**
	 * Must hold at least xrange strings when setBarData runs; there is no default.
	 */
	private String[] xaxislabels = null;
	
    /**
     * Code-created path: there is no designer placeholder, so the base is passed as null.
     */
    public void Initialize(BA ba, String EventName)  {
    	_initialize(ba, null, EventName);
    }
    
    @BA.Hide
    public void _initialize(BA ba, Object Base, String EventName)  {
    	// Lowercased with BA.cul so the stored name does not depend on how the caller cased it.
    	eventName = EventName.toLowerCase(BA.cul);
    	this.ba = ba;
    	// The chart is built on the BA context, and setObject makes the inherited ViewWrapper
    	// methods act on this same chart.
    	cv = new BarChart(ba.context);
    	setObject(cv);
    }

    
    @BA.Hide
    public void AddToParent(ViewGroup parent, @BA.Pixel int Left,@BA.Pixel int Top,@BA.Pixel int Width,@BA.Pixel int Height) {
    	// BALayout.LayoutParams gives absolute left/top placement; the position getters and
    	// setters below cast to this type, so the chart must be added through this method or the
    	// designer path.
    	parent.addView(cv, new BALayout.LayoutParams(Left, Top, Width, Height));
    }
	
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
    	// this is called when the object is loaded in the designer
    	// base is a panel created as a placeholder.
    	// you should copy the values from base to the real view and then call base.RemoveView()
    	AddToParent((ViewGroup)base.getObject().getParent(), base.getLeft(), base.getTop(), base.getWidth(), base.getHeight());
    	// Runs after the chart is added at the placeholder's coordinates in the placeholder's
    	// parent, so only the chart remains in that spot.
    	base.RemoveView();
    }
    
    public void setLeft(int Left) {
    	((BALayout.LayoutParams)cv.getLayoutParams()).left = Left;
    	// Changing the params field alone does not move the view; requestLayout on the parent
    	// makes it lay out again with the new value.
    	cv.getParent().requestLayout();
    }
    public int getLeft() {
    	// Returns the stored layout value, not a measured size, so it reflects the last value set.
    	return ((BALayout.LayoutParams)cv.getLayoutParams()).left;
    }
    public void setTop(int Top) {
    	((BALayout.LayoutParams)cv.getLayoutParams()).top = Top;
    	cv.getParent().requestLayout();
    }
    public int getTop() {
    	return ((BALayout.LayoutParams)cv.getLayoutParams()).top;
    }
    public void setWidth(int Width) {
    	((BALayout.LayoutParams)cv.getLayoutParams()).width = Width;
    	cv.getParent().requestLayout();
    }
    public int getWidth() {
    	return ((BALayout.LayoutParams)cv.getLayoutParams()).width;
    }
    public void setHeight(int Height) {	
    	((BALayout.LayoutParams)cv.getLayoutParams()).height = Height;
    	cv.getParent().requestLayout();
    }
    public int getHeight() {
    	return ((BALayout.LayoutParams)cv.getLayoutParams()).height;
    }
    
	public void setMaxVisibleValueCount(int max)
	{
		// Applied straight to the chart; invalidate makes it redraw with the new setting.
		cv.setMaxVisibleValueCount(max);
		cv.invalidate();
	}
	
	public void setPinchZoom(boolean pinchzoom)
	{
		cv.setPinchZoom(pinchzoom);
		cv.invalidate();
	}
	
	public void setTheLegendPositionAndForm(String pos, String form)
	{
		// Fetches the legend and keeps it in l, which the later legend setters rely on.
		l = cv.getLegend();
		// Each string is compared exactly and equals is called on the literal, so a null or
		// unknown pos throws nothing and leaves the position unchanged; for example
		// "BELOW_CHART_CENTER" matches only its own branch.
		if ("RIGHT_OF_CHART".equals(pos))
           {
               l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
           }
		if ("RIGHT_OF_CHART_CENTER".equals(pos))
           {
               l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_CENTER);
           }
		if ("RIGHT_OF_CHART_INSIDE".equals(pos))
           {
               l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_INSIDE);
           }
		
		if ("LEFT_OF_CHART".equals(pos))
           {
               l.setPosition(Legend.LegendPosition.LEFT_OF_CHART);
           }
		if ("LEFT_OF_CHART_CENTER".equals(pos))
           {
               l.setPosition(Legend.LegendPosition.LEFT_OF_CHART_CENTER);
           }
		if ("LEFT_OF_CHART_INSIDE".equals(pos))
           {
               l.setPosition(Legend.LegendPosition.LEFT_OF_CHART_INSIDE);
           }
		
		if ("BELOW_CHART_LEFT".equals(pos))
           {
               l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
           }
		if ("BELOW_CHART_RIGHT".equals(pos))
           {
               l.setPosition(Legend.LegendPosition.BELOW_CHART_RIGHT);
           }
		if ("BELOW_CHART_CENTER".equals(pos))
           {
               l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
           }
           
		 // Form matching works the same way: only "SQUARE", "CIRCLE" or "LINE" change the form.
		 if ("SQUARE".equals(form))
           {
               l.setForm(Legend.LegendForm.SQUARE);
           }
		 if ("CIRCLE".equals(form))
           {
               l.setForm(Legend.LegendForm.CIRCLE);
           }
		 if ("LINE".equals(form))
           {
               l.setForm(Legend.LegendForm.LINE);
           }
		 // Applies the stored shapesize and legendspacing, so setLegendShapeSize and
		 // setLegendEntrySpace take effect only if called before this method; the vertical entry
		 // space is always 10.
		 l.setFormSize(shapesize);
		 l.setXEntrySpace(legendspacing);
		 l.setYEntrySpace(10);
	}
	
	public void setLegendShapeSize(float size)
	{
		// Only stored here; the legend picks it up at the next setTheLegendPositionAndForm call.
		shapesize = size;
		cv.invalidate();
	}
	
    /**
     * Builds and attaches the whole chart from stored fields: charts is the series count from 1 to
     * 5, and xrange is the number of bars per series. For example, charts=3 and xrange=4 make
     * three datasets of four entries from chart_1..3_data[0..3], labelled xaxislabels[0..3] and
     * coloured linecolors[0..2].
     */
    public void setBarData(int charts,int xrange) {
    	ArrayList<BarEntry> yData1 = new ArrayList<BarEntry>();
    	ArrayList<BarEntry> yData2 = new ArrayList<BarEntry>();
    	ArrayList<BarEntry> yData3 = new ArrayList<BarEntry>();
    	ArrayList<BarEntry> yData4 = new ArrayList<BarEntry>();
    	ArrayList<BarEntry> yData5 = new ArrayList<BarEntry>();
    	
    	// Series n is built only when charts reaches n, and series 5 only when charts is exactly
    	// 5; lists of series that are not built stay empty and are never used.
    	if (charts >= 1)
    	{
        // creating list of entries1
   
        	for (int i = 0; i < xrange; i++) {
        		float mult = chart_1_data[i];
        		// The value comes first and the loop index i is the bar's x position, matching
        		// label xLabel[i].
        		BarEntry v1e1 = new BarEntry(mult, i);
        		yData1.add(v1e1);
        	}	
    	}
        if (charts >= 2)
        {
            // creating list of entries2
        	for (int i = 0; i < xrange; i++) {
        		float mult = chart_2_data[i];
        		BarEntry v2e1 = new BarEntry(mult, i);
        		yData2.add(v2e1);
        	}	
        }

        if (charts >= 3)
        {
            // creating list of entries3
        	for (int i = 0; i < xrange; i++) {
        		float mult = chart_3_data[i];
        		BarEntry v3e1 = new BarEntry(mult, i);
        		yData3.add(v3e1);
        	}	
        }
        if (charts >= 4)
        {
            // creating list of entries4
        	for (int i = 0; i < xrange; i++) {
        		float mult = chart_4_data[i];
        		BarEntry v4e1 = new BarEntry(mult, i);
        		yData4.add(v4e1);
        	}	
        }
        if (charts == 5)
        {
            // creating list of entries5
        	for (int i = 0; i < xrange; i++) {
        		float mult = chart_5_data[i];
        		BarEntry v5e1 = new BarEntry(mult, i);
        		yData5.add(v5e1);
        	}	
        }
        ArrayList<String> xLabel = new ArrayList<String>();
        // Labels are taken from the first xrange entries of xaxislabels, giving one label per bar
        // slot.
        for (int i = 0; i < xrange; i++) {
        	xLabel.add(xaxislabels[i]);
    	}	
        
        //Setting the marker
        if (markertouse == 4)
        {
        	// A new marker view is created on each call from the layout that markertouse selects,
        	// and it replaces any marker set earlier.
        	MyMarkerView mv = new MyMarkerView(ba.context, R.layout.custom_marker_view_4);
        	cv.setMarkerView(mv);
        }
        if (markertouse == 3)
        {
        	MyMarkerView mv = new MyMarkerView(ba.context, R.layout.custom_marker_view_3);
        	cv.setMarkerView(mv);
        }
        if (markertouse == 2)
        {
        	MyMarkerView mv = new MyMarkerView(ba.context, R.layout.custom_marker_view_2);
        	cv.setMarkerView(mv);
        }
        if (markertouse == 1)
        {
        	MyMarkerView mv = new MyMarkerView(ba.context, R.layout.custom_marker_view_1);
        	cv.setMarkerView(mv);
        }
        // Values above 4 fall back to layout 4.
        if (markertouse > 4)
        {
        	MyMarkerView mv = new MyMarkerView(ba.context, R.layout.custom_marker_view_4);
        	cv.setMarkerView(mv);
        }
        // Values below 1, including 0 and negatives, also fall back to layout 4.
        if (markertouse < 1)
        {
        	MyMarkerView mv = new MyMarkerView(ba.context, R.layout.custom_marker_view_4);
        	cv.setMarkerView(mv);
        }
        // create a dataset and give it a type
        
    	ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
        // Datasets are appended in series order, so series 1 comes first, and each one's
        // legendtext entry becomes its legend label.
        if (charts >= 1)
        {
        	BarDataSet ds1 = new BarDataSet(yData1, legendtext[0]);
        	if (charts >= 1)
        	{
        		ds1.setColor(linecolors[0]);
        		ds1.setDrawValues(drawvals[0]);
        	    ds1.setValueTextSize(valtextsize[0]);
        	    ds1.setValueTextColor(valcolor[0]);
        	}
        	dataSets.add(ds1); // add the datasets
        }
        if (charts >= 2)
        {
        	BarDataSet ds2 = new BarDataSet(yData2, legendtext[1]);
        	if (charts >= 2)
        	{
        		ds2.setColor(linecolors[1]);
        		ds2.setDrawValues(drawvals[1]);
        	    ds2.setValueTextSize(valtextsize[1]);
        	    ds2.setValueTextColor(valcolor[1]);
        	}
        	dataSets.add(ds2); // add the datasets
        }
        if (charts >= 3)
        {
        	BarDataSet ds3 = new BarDataSet(yData3, legendtext[2]);
        	if (charts >= 3)
        	{
        		ds3.setColor(linecolors[2]);
        		ds3.setDrawValues(drawvals[2]);
        	    ds3.setValueTextSize(valtextsize[2]);
        	    ds3.setValueTextColor(valcolor[2]);
        	}
        	dataSets.add(ds3); // add the datasets
        }
        if (charts >= 4)
        {
        	BarDataSet ds4 = new BarDataSet(yData4, legendtext[3]);
        	if (charts >= 4)
        	{
        		ds4.setColor(linecolors[3]);
        		ds4.setDrawValues(drawvals[3]);
        	    ds4.setValueTextSize(valtextsize[3]);
        	    ds4.setValueTextColor(valcolor[3]);
        	}
            dataSets.add(ds4); // add the datasets
        }
        if (charts == 5)
        {
        	BarDataSet ds5 = new BarDataSet(yData5, legendtext[4]);
        	if (charts == 5)
        	{
        		ds5.setColor(linecolors[4]);
        		ds5.setDrawValues(drawvals[4]);
        	    ds5.setValueTextSize(valtextsize[4]);
        	    ds5.setValueTextColor(valcolor[4]);
        	}
        	
            dataSets.add(ds5); // add the datasets
        }

     // create a data object with the datasets
        BarData data = new BarData(xLabel, dataSets);
        
      //Controls for the xaxis
        XAxis xAxis = cv.getXAxis();
        // The stored x-axis settings are copied to the axis only here, which is why the x-axis
        // setters need a later setBarData to show.
        xAxis.setTextSize(mXaxisTextSize);
        xAxis.setTextColor(mXaxisTextColor);
        xAxis.setDrawGridLines(mXaxisGridLines);
        xAxis.setDrawAxisLine(mXaxisLine);
        xAxis.setSpaceBetweenLabels(1);
        
        // The position string is matched exactly; an unrecognised value leaves the axis position
        // unchanged, and the default is "BOTTOM".
        if ("TOP".equals(mXaxisLabelPosition))
        {
        	xAxis.setPosition(XAxis.XAxisPosition.TOP);
        }
        if ("BOTTOM".equals(mXaxisLabelPosition))
        {
        	xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        }
        if ("BOTH_SIDED".equals(mXaxisLabelPosition))
        {
        	xAxis.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        }
        if ("TOP_INSIDE".equals(mXaxisLabelPosition))
        {
        	xAxis.setPosition(XAxis.XAxisPosition.TOP_INSIDE);
        }
        if ("BOTTOM_INSIDE".equals(mXaxisLabelPosition))
        {
        	xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        }
      //Controls for setting the left yaxis
        YAxis leftAxis = cv.getAxisLeft();
        // The left axis also receives the grid-line flag and the left-label switch; the right axis
        // below receives only text size, text colour, limits and its own switch.
        leftAxis.setTextSize(mYaxisTextSize);
        leftAxis.setTextColor(mYaxisTextColor);
        leftAxis.setDrawGridLines(mYaxisGridLines);
        leftAxis.setEnabled(leftlabels);
        // Each limit applies only after its setter has replaced the marker value, and the same
        // limits go to both axes so their scales agree.
        if (yaxisMinVal != 192837f)
          {
        	 leftAxis.setAxisMinValue(yaxisMinVal);
          }
        if (yaxisMaxVal != 192837f)
          {
        	  leftAxis.setAxisMaxValue(yaxisMaxVal);
          }
        //Controls for setting the right yaxis
        YAxis rightAxis = cv.getAxisRight();
        rightAxis.setTextSize(mYaxisTextSize);
        rightAxis.setTextColor(mYaxisTextColor);
        if (yaxisMinVal != 192837f)
          {
        	  rightAxis.setAxisMinValue(yaxisMinVal);
          }
        if (yaxisMaxVal != 192837f)
          {
        	  rightAxis.setAxisMaxValue(yaxisMaxVal);
          }
        rightAxis.setEnabled(rightlabels);
        // The three flags are checked separately in the order XY, X, Y, so several animation calls
        // can be made in one run; with the defaults only animateY runs.
        if(xyanimate == true)
	     {
			cv.animateXY(animationtime, animationtime);
	     }
        if(xanimate == true)
	     {
			cv.animateX(animationtime);
	     }
        if(yanimate == true)
	     {
			cv.animateY(animationtime);
	     }
       // Data is attached last, after the marker and axes are configured from the stored fields.
       cv.setData(data);
    }
    
    public void setXAnimate(boolean animate)
    {
    	// Stored only; it is read at the next setBarData.
    	xanimate = animate;
    }
    
    public void setYAnimate(boolean animate)
    {
    	yanimate = animate;
    }
    
    public void setXYAnimate(boolean animate)
    {
    	xyanimate = animate;
    }
    
    /**
     * Used as the duration of every animation started by setBarData.
     */
    public void setChartAnimationTime(int duration)
    {
    	animationtime = duration;
    }
    
    public void setTheLegendColor(int color)
    {
    	// l is null until setTheLegendPositionAndForm has run, so that call must come first.
    	l.setTextColor(color);
    }
    
    public void setTheLegendTextSize(float size)
    {
    	l.setTextSize(size);
    }
    
    public void setChartDescription(String desc)
    {
    	cv.setDescription(desc);
    	cv.invalidate();
    }
    
    public void setChartDescriptionColor(int pcolor)
    {
    	cv.setDescriptionColor(pcolor);
    	cv.invalidate();
    }
    
    public void setChartDescriptionTextSize(float size)
    {
    	cv.setDescriptionTextSize(size);
    	cv.invalidate();
    }
    
    public void setLineColors(int[] colors)
    {
    	// One colour per series, read at indexes 0 to charts-1; there is no default, so it must be
    	// set before setBarData.
    	linecolors = colors;
    }
    
    public void setLegendText(String[] text)
    {
    	// One legend label per series, read at indexes 0 to charts-1; it must be set before
    	// setBarData.
    	legendtext = text;
    	
    } 
    
    public void setChartData(float[] data)
    {
    	chartdata = data;
    	
    }
    
    public void setValueTextColor(int[] color)
    {
    	valcolor = color;
    	
    }
    
    public void setValueTextSize(float[] size)
    {
    	valtextsize = size;
    }
    
    public void setLegendTitle(String title)
    {
    	legendtitle = title;
    	
    }
    
    public void clearValues()
    {
    	// Removes the chart's data through the chart itself; the stored arrays are kept, so a
    	// later setBarData rebuilds the same chart.
    	cv.clearValues();
    	cv.invalidate();
    }
    
   
    public void setGridBackgroundColor(int color)
    {
    	cv.setGridBackgroundColor(color);
    	cv.invalidate();
    }
 
    public void setDragEnabled(boolean enabled)
    {
    	cv.setDragEnabled(enabled);
    	cv.invalidate();
    }
    
    public void setScaleEnabled(boolean enabled)
    {
    	cv.setScaleEnabled(enabled);
    	cv.invalidate();
    }
    
    public void setScaleXEnabled(boolean enabled)
    {
    	cv.setScaleXEnabled(enabled);
    	cv.invalidate();
    }
    
    public void setScaleYEnabled(boolean enabled)
    {
    	cv.setScaleYEnabled(enabled);
    	cv.invalidate();
    }
    
    public void setDoubleTapToZoomEnabled(boolean enabled)
    {
    	cv.setDoubleTapToZoomEnabled(enabled);
    	cv.invalidate();
    }
    
    public void setDrawGridBackground(boolean enabled)
    {
    	cv.setDrawGridBackground(enabled);
    	cv.invalidate();
    }
    
    public void setDrawBorders(boolean enabled)
    {
    	cv.setDrawBorders(enabled);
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
    
    public void setDescriptionPosition(float position_x, float position_y)
    {
    	cv.setDescriptionPosition(position_x, position_y);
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
     * Only stored; invalidate redraws, but the new size reaches the axis only at the next
     * setBarData.
     */
    public void setXaxisTextSize(float size)
    {
    	mXaxisTextSize = size;
    	cv.invalidate();
    }
    
    public void setXaxisTextColor(int color)
    {
    	mXaxisTextColor = color;
    	cv.invalidate();
    }
    
    public void setDrawXaxisGridLines(boolean enabled)
    {
    	mXaxisGridLines = enabled;
    	cv.invalidate();
    }
    
    public void setDrawAxisLine(boolean enabled)
    {
    	mXaxisLine = enabled;
    	cv.invalidate();
    }
    
    public void setXaxisLabelPosition(String position)
    {
    	// Must be one of the exact strings setBarData matches, or the axis keeps its current
    	// position.
    	mXaxisLabelPosition = position;
    	cv.invalidate();
    }
    
    //Methods controlling the Yaxis text settings
    public void setYaxisTextSize(float size)
    {
    	// Y-axis text size and colour are applied to both axes at the next setBarData.
    	mYaxisTextSize = size;
    	cv.invalidate();
    }
    
    public void setYaxisTextColor(int color)
    {
    	mYaxisTextColor = color;
    	cv.invalidate();
    }
    
    public void setDrawYaxisGridLines(boolean enabled)
    {
    	// The grid-line flag is applied only to the left axis by setBarData.
    	mYaxisGridLines = enabled;
    	cv.invalidate();
    }
    
    public void setDrawDashedLine(boolean[] enabled)
    {
    	drawDashLine = enabled;
    	cv.invalidate();
    }
    
    public void setGraphLineWidth(float[] lineWidth)
    {
    	graphlinewidth = lineWidth;
    	cv.invalidate();
    }
    
    public void setDrawGraphValues(boolean[] enabled)
    {
    	// Read per series at index n-1 by setBarData to decide whether that series draws its value
    	// labels.
    	drawvals = enabled;
    	cv.invalidate();
    }
    
    public void setDrawCubicGraph(boolean[] enabled)
    {
    	drawcubic = enabled;
    	cv.invalidate();
    }
    
    public void setCubicIntensity(float[] enabled)
    {
    	cubicintensity = enabled;
    	cv.invalidate();
    }
    
    
    public void setYaxisMinVal(float minVal)
    {
    	// Any value other than the marker value turns the limit on for both axes at the next
    	// setBarData.
    	yaxisMinVal = minVal;
    	cv.invalidate();
    }
    
    public void setYaxisMaxVal(float maxVal)
    {
    	yaxisMaxVal = maxVal;
    	cv.invalidate();
    }
    
    public void setFillColor(int[] color)
    {
    	fillcolor = color;
    }
    
    /**
     * Each flag enables or hides its whole axis at the next setBarData.
     */
    public void setShowYaxisLeftLabels(boolean status)
    {
    	leftlabels = status;
    }
    
    public void setShowYaxisRightLabels(boolean status)
    {
    	rightlabels = status;
    }
    
    public void setMarkerToUse(int status)
    {
    	// Read by setBarData when it picks the marker layout, so it must be set before that call.
    	markertouse = status;
    }
    
    public void setXaxisLables(String[] labels)
    {
    	// Must hold at least as many labels as the xrange later passed to setBarData.
    	xaxislabels = labels;
    	cv.invalidate();
    }
    
    //--Methods used for setting the chart_data-------------//
    public void setChart_1_Data(float[] data)
    {
    	// Series arrays are only stored here; the bars change only when setBarData is called
    	// again.
    	chart_1_data = data;
    	cv.invalidate();
    }
    
    public void setChart_2_Data(float[] data)
    {
    	chart_2_data = data;
    	cv.invalidate();
    }
    
    public void setChart_3_Data(float[] data)
    {
    	chart_3_data = data;
    	cv.invalidate();
    }
    
    public void setChart_4_Data(float[] data)
    {
    	chart_4_data = data;
    	cv.invalidate();
    }
    
    public void setChart_5_Data(float[] data)
    {
    	chart_5_data = data;
    	cv.invalidate();
    }
    
    //-------------Methods for controlling the Chart Legend
    public void setLegendEntrySpace(float space)
    {
    	// Used as the horizontal legend entry spacing at the next setTheLegendPositionAndForm
    	// call.
    	legendspacing = space;
    }
    
}
