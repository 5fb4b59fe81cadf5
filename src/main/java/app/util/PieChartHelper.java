/*
 * Fills and styles MPAndroidChart pie charts from parallel lists of slice counts and labels, with
 * each slice color looked up by label in a code map. Both style methods apply the same chart
 * settings, hand off to a populate method, and then hide the legend. styleCenteredChart also sets
 * rich center text built by buildCenterText. The populate methods read the labels for colors first
 * and can then rewrite the caller's label list, and in the default variant the count list too, in
 * place.
 */
package app.util;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PieChartHelper {

    /**
     * 真实的填充
     */
    public static void populateChart(PieChart chart, List<Integer> count, List<String> xLabel, Map<String, String> colorCodeMap, int defaultColor) {
        ArrayList<Entry> entries = new ArrayList<>();
        // When count has no elements nothing is set on the chart, so any earlier data stays.
        if (ListU.notEmpty(count)) {
            for (int i = 0; i < count.size(); i++) {
                // Each count becomes one slice whose x index is its position, so count order
                // defines slice order.
                entries.add(new Entry(count.get(i) , i));
            }
            PieDataSet set = new PieDataSet(entries, "Election Results");
            set.setSliceSpace(0f);
            set.setSelectionShift(5f);
            set.setDrawValues(false);
            ArrayList<Integer> colors = new ArrayList<Integer>();
            // One color per label, in label order: the mapped code if non-empty, else
            // defaultColor. Labels and counts line up by index, and a malformed code makes
            // Color.parseColor throw.
            for (String label : xLabel) {
                String colorCode = colorCodeMap.get(label);
                if (StringUtils.isNotEmpty(colorCode)) {
                    colors.add(Color.parseColor(colorCode));
                } else {
                    colors.add(defaultColor);
                }
            }
            set.setColors(colors);
            int sum = 0;
            for (int i = 0; i < count.size(); i++) {
                sum += count.get(i);
            }
            //设置横坐标
            xLabel.clear();
            for (int i = 0; i < count.size(); i++) {
                // Integer percentage, truncated: counts [3, 1] give sum 4 and 3*100/4 = 75, so the
                // labels become "75%" and "". A zero sum yields 0 instead of dividing by zero.
                int perc = ( sum == 0?0 : count.get(i) * 100 / sum);
                // Only the first slice gets visible text; every other slice gets an empty label.
                if (i == 0) {
                    xLabel.add(perc + "%");
                } else {
                    xLabel.add("");
                }
            }

            PieData pieData = new PieData(xLabel, set);
            pieData.setValueFormatter(new PercentFormatter());
            pieData.setValueTextSize(10);
            pieData.setValueTextColor(Color.WHITE);


            // No invalidate happens here, so the redraw is left to the caller.
            chart.setData(pieData);
        }
    }


    /**
     * 真实的填充
     */
    public static void populateChartWithDefault(PieChart chart, List<Integer> count, List<String> xLabel, Map<String, String> colorCodeMap, String gray) {
        ArrayList<Entry> entries = new ArrayList<>();
        // With counts present this matches populateChart, except the labels are kept as given and
        // missing colors fall back to the parsed gray code.
        if (ListU.notEmpty(count)) {
            for (int i = 0; i < count.size(); i++) {
                entries.add(new Entry(count.get(i), i));
            }
            PieDataSet set = new PieDataSet(entries, "Election Results");
            set.setSliceSpace(0f);
            set.setSelectionShift(5f);
            set.setDrawValues(false);
            ArrayList<Integer> colors = new ArrayList<Integer>();
            for (String label : xLabel) {
                String colorCode = colorCodeMap.get(label);
                if (StringUtils.isNotEmpty(colorCode)) {
                    colors.add(Color.parseColor(colorCode));
                } else {
                    colors.add(Color.parseColor(gray));
                }
            }
            set.setColors(colors);
            PieData pieData = new PieData(xLabel, set);
            pieData.setValueFormatter(new PercentFormatter());
            pieData.setValueTextSize(10);
            pieData.setValueTextColor(Color.WHITE);
            chart.setData(pieData);
        } else {
            // With no counts, the caller's lists are cleared and refilled with one 100 slice
            // labelled "default" in gray. The chart then shows a full gray circle instead of
            // nothing, which requires both lists to be mutable.
            count.clear();
            xLabel.clear();
            count.add(100);
            xLabel.add("default");
            for (int i = 0; i < count.size(); i++) {
                entries.add(new Entry(count.get(i), i));
            }
            PieDataSet set = new PieDataSet(entries, "Election Results");
            set.setSliceSpace(0f);
            set.setSelectionShift(5f);
            set.setDrawValues(false);
            ArrayList<Integer> colors = new ArrayList<Integer>();
            colors.add(Color.parseColor(gray));
            set.setColors(colors);

            PieData pieData = new PieData(xLabel, set);
            pieData.setValueFormatter(new PercentFormatter());
            pieData.setValueTextSize(10);
            pieData.setValueTextColor(Color.WHITE);


            chart.setData(pieData);
        }
        // Runs in both branches: it hides slice labels, clears any highlight and forces a redraw.
        chart.setDrawSliceText(false);
        chart.highlightValues(null);
        chart.invalidate();
    }


    /**
     * @param xLabel        横坐标的label.
     * @param colorCodeMap  labelName-->图例的颜色.
     */
    public static void styleChart(PieChart chart, List<Integer> count, List<String> xLabel, Map<String, String> colorCodeMap, int defaultColors) {
        // Percent mode together with PercentFormatter would render values as shares of the total,
        // but the data set has value drawing turned off.
        chart.setUsePercentValues(true);
        chart.setDescription("");
        chart.setExtraOffsets(5, 10, 5, 5);
        chart.setDragDecelerationFrictionCoef(0.95f);
        // This second call overrides the offsets set two lines above.
        chart.setExtraOffsets(5, 5, 5, 5);
        chart.setDrawHoleEnabled(false);
        chart.setHoleColor(Color.WHITE);
        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);
        chart.setHoleRadius(58f);
        chart.setTransparentCircleRadius(61f);
        chart.setRotationAngle(-90f);
        chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(true);
        // Touch is off, so the rotation and tap-highlight settings above cannot be triggered by
        // the user.
        chart.setTouchEnabled(false);
        // Data is loaded before the legend is configured, and the legend is then hidden entirely.
        populateChart(chart, count, xLabel, colorCodeMap, defaultColors);
        Legend legend = chart.getLegend();
        legend.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        legend.setEnabled(false);
    }


    public static void styleCenteredChart(PieChart chart, List<Integer> count, List<String> xLabel, Map<String, String> colorCodeMap, String gray, String label, String numerator, String cName, boolean isBetween) {
        chart.setUsePercentValues(true);
        chart.setDescription("");
        chart.setExtraOffsets(5, 10, 5, 5);
        chart.setDragDecelerationFrictionCoef(0.95f);
        chart.setExtraOffsets(5, 5, 5, 5);
        chart.setDrawHoleEnabled(false);
        chart.setDrawCenterText(true);
        // Argument roles shift here: label becomes buildCenterText's type, numerator becomes its
        // label, and cName is parsed as the color.
        chart.setCenterText(buildCenterText(label, numerator, cName, isBetween));
        chart.setHoleColor(Color.WHITE);
        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);
        chart.setHoleRadius(58f);
        chart.setTransparentCircleRadius(61f);
        chart.setRotationAngle(-90f);
        chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(true);
        chart.setTouchEnabled(false);
        // Uses the default-aware populate, so an empty count still draws a gray full circle under
        // the center text.
        populateChartWithDefault(chart, count, xLabel, colorCodeMap, gray);
        Legend legend = chart.getLegend();
        legend.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        legend.setEnabled(false);
    }

    /**
     * Returns either the label alone or "type/label" styled with spans. colorCode must be a string
     * Color.parseColor accepts, or the call throws.
     */
    public static SpannableString buildCenterText(String type, String label, String colorCode, boolean isBetween) {
        SpannableString centerText;
        if (isBetween) {
            // The whole text is drawn at 2.5x size, bold and in colorCode.
            centerText = new SpannableString(label);
            centerText.setSpan(new RelativeSizeSpan(2.5f), 0, centerText.length(), 0);
            centerText.setSpan(new ForegroundColorSpan(Color.parseColor(colorCode)), 0, centerText.length(), 0);
            centerText.setSpan(new StyleSpan(Typeface.BOLD), 0, centerText.length(), 0);
        } else {
            // For type "8" and label "10" the text is "8/10". Index 0–1 gets the large bold
            // colored style, and 1–4, the slash onward, is shrunk to 0.65x and drawn black.
            centerText = new SpannableString(type + "/" + label);
            centerText.setSpan(new RelativeSizeSpan(2.5f), 0, type.length(), 0);
            centerText.setSpan(new ForegroundColorSpan(Color.parseColor(colorCode)), 0, type.length(), 0);
            centerText.setSpan(new StyleSpan(Typeface.BOLD), 0, type.length(), 0);

            centerText.setSpan(new RelativeSizeSpan(0.65f), type.length(), centerText.length(), 0);
            centerText.setSpan(new ForegroundColorSpan(Color.BLACK), type.length(), centerText.length(), 0);
        }
        return centerText;
    }

}
