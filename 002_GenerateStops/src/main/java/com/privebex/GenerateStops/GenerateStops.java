/*
 * Builds one tappable row per stop inside a given scroll arrangement from semicolon-separated text
 * lists, and raises a Click event with the stop's numeric id when a row is tapped. Generate splits
 * the lists, clears the rows left by the previous call, and then builds each row: a line picture,
 * the stop name over its link icons, a right-aligned id label and a thin margin. The stops field
 * is kept between calls only so that the next call can find and empty the previous container.
 * Position i in each list describes the same stop.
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
    description = "Extension to generate stops from API data in VerticalArrangement" +
            "Marta Lopez Vidal ",
    category = ComponentCategory.EXTENSION,
    nonVisible = true,
    iconName = "images/icono.png")
@SimpleObject(external = true)
public class GenerateStops extends AndroidNonvisibleComponent implements Component {
    public static final int VERSION = 1;
    /**
     * Rows built by the last Generate call. It starts empty so the first call has nothing to
     * clear.
     */
    private HorizontalArrangement[] stops;
    private ComponentContainer container;

    public GenerateStops(ComponentContainer container) {
        super(container.$form());
        this.stops=new HorizontalArrangement[0];
        this.container = container;
    }

    @SimpleFunction(description = "Generate components in the desired Arrangement")
    public void Generate(VerticalScrollArrangement verticalScrollArrangement, final String ssvParadas, final String ssvIds, String ssvBuses, String ssvEnlaces) {

        // Example: "A;B;C" gives three stops. Stop i uses ids[i], the i-th link group, and a bus
        // marker if its id appears in buses.
        String[] paradas = ssvParadas.split(";");
        String[] buses = ssvBuses.split(";");
        String[] enlaces = ssvEnlaces.split(";");
        // split() drops trailing empty entries, so pad the links to one entry per stop
        while(enlaces.length<paradas.length){
            enlaces=push(enlaces,"");
        }

        String[] ids = ssvIds.split(";");

        // Clears every child of the parent of the first old row, which is the arrangement passed
        // on the previous call, even when a different one is passed now.
        if(stops.length>0) {
            View firstStopView=stops[0].getView();
            ((ViewGroup)firstStopView.getParent()).removeAllViews();
        }
        stops=new HorizontalArrangement[paradas.length];
        for (int i = 0; i < paradas.length; i++) {
            // Copied per iteration so the click listener captures this row's position.
            int index=i;

            HorizontalArrangement paradaArrangement = new HorizontalArrangement(verticalScrollArrangement );

            stops[i]=paradaArrangement;
            Image lineBusImage = new Image(paradaArrangement);
            VerticalArrangement dataStop = new VerticalArrangement(paradaArrangement);
            Label nombreParada = new Label(dataStop);
            nombreParada.Text(paradas[i]);
            HorizontalArrangement enlacesArrangement = new HorizontalArrangement(dataStop);
            // An empty group gets a text label. Otherwise each comma-separated link becomes a
            // 19x19 image named after the link in lower case, for example "L1" becomes "l1.png".
            if(enlaces[i].length()>0) {
                String[] enlacesParada = enlaces[i].split(",");
                for (String enlace : enlacesParada) {
                    Image enlaceImage = new Image(enlacesArrangement);
                    enlaceImage.Width(19);
                    enlaceImage.Height(19);
                    enlaceImage.Picture(enlace.toLowerCase() + ".png");
                }
            }else{
                Label noEnlaces= new Label(enlacesArrangement);
                noEnlaces.Text("Sen enlaces");
                noEnlaces.FontSize(12.0f);
            }
            Label idParada = new Label(paradaArrangement);
            // The id label takes the free space in the row.
            idParada.Width(Component.LENGTH_FILL_PARENT);
            idParada.TextAlignment(Component.ALIGNMENT_OPPOSITE);
            idParada.Text("Parada " + ids[i]);
            idParada.FontSize(12.0f);

            Label rightMargin = new Label(paradaArrangement);
            rightMargin.Width(2);
            paradaArrangement.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id text is parsed only on tap, so the id becomes an int for the event.
                    Click(Integer.parseInt(ids[index]));
                }
            });

            // Rows whose id is in the bus list show the bus picture, and the rest show the plain
            // line.
            if (ArrayContains(buses, ids[i])) {
                lineBusImage.Picture("lineBus.png");
            } else {
                lineBusImage.Picture("line.png");
            }
            // The row takes the form's width at build time.
            paradaArrangement.Width(this.container.$form().Width());
            paradaArrangement.AlignVertical(2);
        }
    }

    /**
     * Linear search using equals, so it is case-sensitive. It returns false for an empty array.
     */
    private static boolean ArrayContains(String[] arr, String targetValue) {
        boolean encontrado= false;
        for(String s: arr){
            if(s.equals(targetValue)) {
                encontrado= true;
                break;
            }
        }
        return encontrado;
    }
    /**
     * Returns a new array one slot longer with value at the end, for example ["a"] becomes
     * ["a",""]. The input array is left unchanged.
     */
    private static String[] push(String[] array, String value) {
        String[] longer = Arrays.copyOf(array, array.length + 1);
        longer[array.length] = value;
        return longer;
    }

    @SimpleEvent(description = "Fired when a stop is clicked")
    public void Click(int id){
        // Passes the parsed stop id to the blocks that handle this component's Click event.
        EventDispatcher.dispatchEvent(this, "Click", id);
    }
}
