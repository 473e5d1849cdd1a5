/*
 * Builds a list of bus-stop rows inside a scroll arrangement from four semicolon-separated
 * strings: stop names, stop ids, ids served by a bus, and comma-separated link codes per stop.
 * Generate removes the rows from the previous call, then builds one HorizontalArrangement per stop
 * with a line image, the name, link icons, an id label and a spacer. Tapping a row raises the
 * Click event with that stop's numeric id.
 */
package com.privebex.GenerateStops;

import android.view.View;
import android.view.ViewGroup;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.VerticalArrangement;
import com.google.appinventor.components.runtime.VerticalScrollArrangement;

import java.util.Arrays;

@DesignerComponent(version = 1,
        description = "Extension to generate stops from API data in VerticalArrangement" +
                "Jane Doe ",
        category = ComponentCategory.EXTENSION,
        nonVisible = true,
        iconName = "images/icono.png")
@SimpleObject(external = true)
public class GenerateStops extends AndroidNonvisibleComponent
        implements Component {

    /**
     * Rows from the latest Generate call; the next call uses only the first one, to find the
     * parent view to clear.
     */
    private HorizontalArrangement[] stops = new HorizontalArrangement[0];
    public static final int VERSION = 1;
    /**
     * Kept so Generate can size each row to the form's current width.
     */
    private ComponentContainer container;

    public GenerateStops(ComponentContainer container) {
        super(container.$form());
        this.container = container;
    }

/* Method to generate all the components dynamically */

    @SimpleFunction(description = "Generate components in the desired Arrangement")
    public void Generate(VerticalScrollArrangement verticalScrollArrangement, String ssvParadas, String ssvIds, String ssvBuses, String ssvEnlaces)
    {
/* Split the data from the api */
        String[] paradas = ssvParadas.split(";");
        String[] buses = ssvBuses.split(";");
        // Trailing empty fields are dropped by split, so stops without links at the end yield a
        // shorter array; the padding below gives each stop index an entry.
        String[] enlaces = ssvEnlaces.split(";");
/* Correct the possible missing link fields */
        while(enlaces.length < paradas.length)
            enlaces = push(enlaces, "");
        // Read by stop index, like the names, when building the id label and the click handler.
        String[] ids = ssvIds.split(";");

/* Remove the previously generated stops */
        if(stops.length > 0) {
            View firstStopView = stops[0].getView();
            ViewGroup vg = (ViewGroup) firstStopView.getParent();
            // Removes every child of that parent, not just the rows built here.
            vg.removeAllViews();
        }


        // An empty names string still splits to one empty element, so one blank row is built.
        stops = new HorizontalArrangement[paradas.length];
        for(int i = 0; i < paradas.length; i++)
        {
            // The anonymous listener can capture only effectively final locals, so the loop
            // counter is copied.
            int index = i;

/* Create the stop */
            HorizontalArrangement vistaGeneralLinea = new HorizontalArrangement(verticalScrollArrangement);
            this.stops[i] = vistaGeneralLinea;

/* Create the line image of the stop in the left side */
            Image linea = new Image(vistaGeneralLinea);

/* Create the vertical arrangement that contains the stop info */
            VerticalArrangement vistaLinea = new VerticalArrangement(vistaGeneralLinea);

/* Stop info */
            Label labelparada = new Label(vistaLinea);
            labelparada.Text(paradas[index]);


            HorizontalArrangement vistaEnlaces = new HorizontalArrangement(vistaLinea);


            if(enlaces[index].length() > 0)
            {
/* Generate a image for every link */
               String[] enlacesfinal = enlaces[index].split(",");

                // For example, "L1,C3" gives two 19-pixel icons loaded from "l1.png" and "c3.png".
                for(String enlace:enlacesfinal)
                {
                    Image image = new Image(vistaEnlaces);
                    image.Width(19);
                    image.Height(19);
                    image.Picture(enlace.toLowerCase() + ".png");
                }

            }

            else {
                Label noLinks = new Label(vistaEnlaces);
                noLinks.Text("Sen enlaces");
                noLinks.FontSize(12);
            }
/* Create the stop id label */
            Label labelId = new Label(vistaGeneralLinea);
            // The id label takes the remaining row space.
            labelId.Width(Component.LENGTH_FILL_PARENT);
            labelId.TextAlignment(Component.ALIGNMENT_OPPOSITE);
            // The text is "Parada " followed by the raw id, e.g. "Parada 42".
            labelId.Text("Parada " + ids[index]);
            labelId.FontSize(12);
/* Create a small spacer label at the right side */
            Label rightMargin = new Label(vistaGeneralLinea);
            rightMargin.Width(2);
/* Create the onclick listener to the stop */
            vistaGeneralLinea.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id is parsed when the row is tapped, so a non-numeric id throws
                    // NumberFormatException then, not during Generate.
                    Click(Integer.parseInt(ids[index]));
                }
            });

/* Generate the line image */
            if(ArrayContains(buses, ids[index]))
                linea.Picture("lineBus.png");
            else
                linea.Picture("line.png");

/* Correct the size to the form width */
            vistaGeneralLinea.Width(this.container.$form().Width());
            vistaGeneralLinea.AlignVertical(2);

        }

    }

    /* Auxiliar methods */
    private static boolean ArrayContains(String[] arr, String value)
    {
        // Linear scan using equals; returns false for an empty array.
        for(String entry:arr)
            if(entry.equals(value))
                return true;
        return false;
    }

    private static String[] push(String[] arr, String value) {
        // Copies into an array one slot longer and puts the value in the new last slot.
        String[] result = Arrays.copyOf(arr, arr.length + 1);
        result[arr.length] = value;
        return result;
    }

    /* Custom events */

    @SimpleEvent(description = "Fired when a stop is clicked")
    public void Click(int id)
    {
        // Raises the App Inventor "Click" event on this component with the tapped stop's id as its
        // only argument.
        EventDispatcher.dispatchEvent(this, "Click",
                id);
    }

}
