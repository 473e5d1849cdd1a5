/*
 * Builds a tappable list of stop rows inside a given scroll arrangement from semicolon-separated
 * strings of names, ids, bus ids and link codes. Generate splits the inputs, clears the rows left
 * by its previous call through the stored stops array, then creates one horizontal row per stop
 * holding a line image, the name with link icons, a right-aligned id label and a small margin. The
 * line image depends on whether the stop's id appears in the bus list. A tap on a row raises the
 * Click event with that stop's id parsed as an int.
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

@DesignerComponent(
    version = GenerateStops.VERSION,
    category = ComponentCategory.EXTENSION,
    nonVisible = true,
    iconName = "images/icono.png",
    description = "Extension to generate stops from API data in Vertical" +
            "Arrangement" +
            "Jane Doe ")
@SimpleObject(external = true)
public class GenerateStops extends AndroidNonvisibleComponent implements Component {
    public static final int VERSION = 1;
    /**
     * Rows built by the last Generate call; it starts empty so the first call skips the wipe step.
     */
    private HorizontalArrangement[] stops = {};
    private ComponentContainer container;

    public GenerateStops(ComponentContainer container) {
        super(container.$form());
        this.container = container;
    }

    @SimpleFunction(description = "Generate components in the desired Arrangement")
    public void Generate(VerticalScrollArrangement verticalScrollArrangement, String ssvParadas, String ssvIds, String ssvBuses, String ssvEnlaces) {
        // String.split drops trailing empty entries, so "a;b;" gives two names; this is why
        // enlaces is padded below.
        String[] paradas = ssvParadas.split(";");
        String[] buses = ssvBuses.split(";");
        String[] enlaces = ssvEnlaces.split(";");

        // if there is no Enlace for the last stops
        while(enlaces.length < paradas.length) {
            // Pads with empty entries up to one per stop. For example, three stops with enlaces "x"
            // become "x;;".
            enlaces = push(enlaces, "");
        }

        // ids is not padded, so it needs at least one entry per stop, because each row reads
        // ids[i].
        String[] ids = ssvIds.split(";");

        // if we already have a HorizontalArrangement with stops, we wipe it
        if(stops.length > 0) {
            // The whole parent of the first old row is emptied, which removes every view in it,
            // not only the old rows.
            View stopContainerView = stops[0].getView();
            ((ViewGroup)stopContainerView.getParent()).removeAllViews();
        }

        // main container for each stop
        stops = new HorizontalArrangement[paradas.length];

        for (int i = 0; i < paradas.length; i++) {
            final int index = i; // capture index for click listener
            // Each new row is appended to the given arrangement, so rows appear in the same order
            // as the names.
            HorizontalArrangement stopContainer = new HorizontalArrangement(verticalScrollArrangement);
            stops[i] = stopContainer;

            // linea
            Image lineImage = new Image(stopContainer);

            // Stop container
            VerticalArrangement infoContainer = new VerticalArrangement(stopContainer);

            // Stop name
            Label stopName = new Label(infoContainer);
            stopName.Text(paradas[index]);

            // Stop enlaces
            HorizontalArrangement enlacesContainer = new HorizontalArrangement(infoContainer);

            // An empty entry shows "Sen enlaces"; otherwise each comma-separated code is
            // lowercased into an image file name, so "L1,C3" gives "l1.png" and "c3.png".
            if(enlaces[index].length() > 0) {
                String[] enlacesParada = enlaces[index].split(",");
                for (String enlace: enlacesParada){
                    Image enlaceImage = new Image(enlacesContainer);
                    enlaceImage.Width(19);
                    enlaceImage.Height(19);
                    enlaceImage.Picture(enlace.toLowerCase()+".png");
                }
            } else {
                Label noEnlaces = new Label(enlacesContainer);
                noEnlaces.Text("Sen enlaces");
                noEnlaces.FontSize(12);
            }

            // Filling the remaining width with opposite alignment pushes the id text to the row's
            // right edge.
            Label idParada = new Label(stopContainer);
            idParada.Width(Component.LENGTH_FILL_PARENT);
            idParada.TextAlignment(Component.ALIGNMENT_OPPOSITE);
            idParada.Text("Parada "+ids[index]);
            idParada.FontSize(12);


            // right margin
            Label rightMargin = new Label(stopContainer);
            rightMargin.Width(2);


            // add a click handler
            stopContainer.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is parsed only when the row is tapped, so a non-numeric id throws
                    // NumberFormatException at that moment.
                    Click(Integer.parseInt(ids[index]));
                }
            });

            // right line
            if(ArrayContains(buses, ids[index])) {
                // Membership uses exact string equality: with buses "12;40" and id "40" this row
                // gets lineBus.png.
                lineImage.Picture("lineBus.png");
            } else {
                lineImage.Picture("line.png");
            }

            // config stop container
            stopContainer.Width(container.$form().Width());
            stopContainer.AlignVertical(2);
        }
    }

    // Helpers
    // check if a given value is in a given array
    private static boolean ArrayContains(String[] arr, String value) {
        // Linear scan with equals; an empty array or a null value returns false.
        boolean found = false;
        for (String s : arr) {
            if (s.equals(value)) {
                found = true;
                break;
            }
        }
        return found;
    }

    // push a new element to an array
    private static String[] push(String[] array, String value) {
        // The copy is one longer and its last slot is then filled, so each padding step copies the
        // whole array.
        String[] result = Arrays.copyOf(array, array.length+1);
        result[array.length] = value;
        return result;
    }


    @SimpleEvent(description = "Fired when a stop is clicked")
    public void Click(int id) {
        // Click is also called from the row listeners, so a tap and a direct call raise the same
        // event with the id.
        EventDispatcher.dispatchEvent(this, "Click", id);
    }
}
