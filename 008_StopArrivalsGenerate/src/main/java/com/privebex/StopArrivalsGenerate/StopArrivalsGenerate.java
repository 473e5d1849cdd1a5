/*
 * Builds a scrollable list of bus-arrival rows inside a VerticalArrangement chosen by the caller,
 * and raises a Click event carrying a row's line when that row is tapped. Generate takes four
 * semicolon-separated strings, splits them and reads them by the same index. The line list sets
 * the row count, so the other three lists need at least as many entries. The scroll arrangement
 * from the last call is kept in a field so the next call can detach it before building a new one.
 */
package com.privebex.StopArrivalsGenerate;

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

@DesignerComponent(version = StopArrivalsGenerate.VERSION,
    category = ComponentCategory.EXTENSION,
    nonVisible = true,
    iconName = "images/icono.png",
    description ="Extension to load next arrivals to a stop from API data in VerticalArrangementAlex Sample ")
@SimpleObject(external = true)
public class StopArrivalsGenerate extends AndroidNonvisibleComponent implements Component {

    public static final int VERSION = 1;

    /**
     * The vertical arrangement to place the cmps
     */
    private VerticalScrollArrangement  vsContainer;
    private ComponentContainer container;

    public StopArrivalsGenerate (final ComponentContainer container) {
        super(container.$form());
        this.container = container;
    }

    @SimpleEvent(description="Fired when a line is clicked")
    public void Click (String linea) {
        // The event name string must match the method name Click for the blocks handler to receive
        // the line value.
        EventDispatcher.dispatchEvent(this, "Click", linea);
    }



    /**
     * Create scroll of components with bus arrivals
     */
    @SimpleFunction(description = "Generate components in the desired Arrangement")
    public void Generate (VerticalArrangement container, String ssvLineas, String ssvNombres, String ssvDistancias, String ssvTiempos) {

        // Removes the previous scroll arrangement from its parent, so each call replaces the
        // earlier rows instead of stacking a second list.
        if (vsContainer != null) {
            View view = vsContainer.getView();
            ((ViewGroup) view.getParent()).removeView(view);
        }

        // Rows are added to this new scroll arrangement, not directly to the argument, so that a
        // single removeView on the next call clears every row.
        vsContainer = new VerticalScrollArrangement(container);
        // String.split drops trailing empty entries, so "a;b;" yields two items. If any list is
        // shorter than ssvLineas, the loop below throws ArrayIndexOutOfBoundsException at the
        // first missing index.
        String[] tiempos = ssvTiempos.split(";");
        String[] nombres = ssvNombres.split(";");
        String[] distancias = ssvDistancias.split(";");
        String[] lineas  = ssvLineas.split(";");

        HorizontalArrangement busCont;
        VerticalArrangement info;
        Label nombre,separador,minutos,distancia,separador2,separador3, separador4,separador5;
        Image nLinea;

        // One row per entry of lineas; for example, "L1;L2;L3" builds three rows.
        for (int i=0;i<lineas.length;i++) {

            // A final copy of the loop counter is needed so the anonymous click listener can
            // capture this row's index.
            final int index = i;
            // Create a container HA
            busCont = new HorizontalArrangement(vsContainer);
            //Add Left separator
            separador = new Label(busCont);
            // Text-less labels with a fixed width serve as horizontal spacing between the row's
            // parts.
            separador.Width(2);
            // Add image
            nLinea = new Image(busCont);
            // Add separator
            separador2 = new Label(busCont);
            separador2.Width(2);
            //Add bus Label
            nombre= new Label(busCont);
            nombre.Text(nombres[index]);
            // Add separator and create VA
            separador3 = new Label(busCont);
            separador3.Width(4);
            // The nested vertical arrangement stacks the time label above the distance label to
            // the right of the name.
            info = new VerticalArrangement(busCont);
            // add nextArr Label
            minutos = new Label(info);
            minutos.Text(tiempos[index]);
            //add distance Label
            distancia = new Label(info);
            distancia.Text(distancias[index]);
            //add right separator
            separador4 = new Label(busCont);
            separador4.Width(2);

            // Add horizontal separator
            if (index<lineas.length-1) {
                // Added only between rows, so three lines produce two one-pixel gray dividers
                // spanning the form width.
                separador5 = new Label(vsContainer);
                separador5.BackgroundColor(Component.COLOR_LTGRAY);
                separador5.Text();
                separador5.Height(1);
                separador5.Width(container.$form().Width());
            }
            // Each row gets its own listener, so a tap reports that row's raw entry from ssvLineas
            // through Click.
            busCont.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Click(lineas[index]);
                }
            });
            // bus container styling
            busCont.Width(container.$form().Width());
            busCont.AlignVertical(2);
            busCont.Height(50);

            // info container styling
            info.Width(LENGTH_PREFERRED);
            info.AlignHorizontal(2);

            // line image styling
            nLinea.Picture(lineas[index].toLowerCase()+".png");
            nLinea.Width(40);
            nLinea.Height(40);
        }
    }

}
