/*
 * Turns parallel semicolon-separated strings into a scrollable list of stop rows inside a
 * caller-supplied VerticalArrangement, and raises a Click event with a stop's numeric id when its
 * row is tapped. The row count comes from the name list, and the ids, link groups and optional
 * distances are read at the same position. The scroll arrangement from the previous Generate call
 * is kept in a field and detached before a new one is built, so repeated calls replace the list
 * instead of stacking it.
 */
package com.privebex.SearchStopsResult;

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

@DesignerComponent(version = SearchStopsResult.VERSION,
    description = "Extension to show stops search results from API data in VerticalArrangementJane Doe ",
    category = ComponentCategory.EXTENSION,
    nonVisible = true,
    iconName = "images/icono.png")
@SimpleObject(external = true)
public class SearchStopsResult extends AndroidNonvisibleComponent implements Component{
    public static final int VERSION = 1;
    /**
     * Set in the constructor; inside Generate the parameter of the same name shadows it.
     */
    private ComponentContainer container;
    /**
     * Null until the first Generate call, then the handle used to detach that call's list on the
     * next call.
     */
    private VerticalScrollArrangement vsContainer;
    public SearchStopsResult(ComponentContainer container){
        super(container.$form());
        this.container = container;
    }

    @SimpleFunction(description = "Generate components in the desired Arrangement")
    public void Generate(final VerticalArrangement container,String ssvParadas, String ssvIds, String ssvDistancias, String ssvEnlaces){
        // Plain split drops trailing empty entries, so "A;B;" yields two names and two rows.
        final String[] paradas = ssvParadas.split(";");
	    String[] distancias = new String[0];
	    // An empty or one-character distance string leaves the array empty, and then no distance
	    // column appears.
	    if(ssvDistancias.length() > 1)distancias = ssvDistancias.split(";");
        // The -1 limit keeps trailing empty entries, so "L1,L2;" yields two link groups, the
        // second empty, which keeps groups aligned with names.
        String[] enlaces = ssvEnlaces.split(";", -1);
        final String[] ids = ssvIds.split(";");

        // Drop the results of a previous call before building new ones
        if(vsContainer != null) {
            // Only the old scroll arrangement leaves its parent; other components there stay.
            View vsContainerView = vsContainer.getView();
            ((ViewGroup)vsContainerView.getParent()).removeView(vsContainerView);
        }
        // Created as a child of the passed container.
        vsContainer = new VerticalScrollArrangement(container);

        for(int i = 0; i < paradas.length;i++){
            // A final copy is needed so the anonymous click listener captures this row's index
            // rather than the loop variable.
            final int currentIndex = i;
            // Each row holds, left to right: a spacer, an id badge, a spacer, a column with the
            // name over its link icons, and optionally a distance and a trailing spacer.
            HorizontalArrangement stopContainer = new HorizontalArrangement(vsContainer);
            Label separador1 = new Label(stopContainer);
            separador1.Width(2);

            VerticalArrangement stopImage = new VerticalArrangement(stopContainer);
            Label paradaId = new Label(stopImage);

            Label separador2 = new Label(stopContainer);separador2.Width(2);

            VerticalArrangement infoContainer = new VerticalArrangement(stopContainer);
            Label stopName = new Label(infoContainer);
            stopName.Text(paradas[i]);

            HorizontalArrangement enlacesContainer = new HorizontalArrangement(infoContainer);

            // For example "L1,L2" gives two 19x19 images, l1.png and l2.png, because each name is
            // lowercased before ".png" is appended.
            String[] enlacesParada = enlaces[currentIndex].split(",");
            for(String enlace : enlacesParada) {
                Image enlaceImage = new Image(enlacesContainer);
                enlaceImage.Width(19);enlaceImage.Height(19);
                enlaceImage.Picture(enlace.toLowerCase()+".png");
            }

		    // The distance fills the remaining row width and is aligned to the opposite side.
		    if(distancias.length > 0){
                Label distancia = new Label(stopContainer);
                distancia.Text(distancias[i]);
                distancia.Width(Component.LENGTH_FILL_PARENT);
                distancia.TextAlignment(Component.ALIGNMENT_OPPOSITE);
                Label separador3 = new Label(stopContainer);
                separador3.Width(2);
            }

            // Dividers go only between rows, so three stops get two one-pixel gray lines.
            if(currentIndex < paradas.length-1) {
                Label separador = new Label(vsContainer);
                separador.BackgroundColor(Component.COLOR_LTGRAY);
                separador.Text();
                separador.Height(1);
                separador.Width(Component.LENGTH_FILL_PARENT);
            }

            stopContainer.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is parsed only when the row is tapped, so a non-numeric id throws
                    // NumberFormatException at that moment.
                    Click(Integer.parseInt(ids[currentIndex]));
                }
            });

            // Each row takes the form's width and a fixed height of 60.
            stopContainer.Width(container.$form().Width());
            stopContainer.AlignVertical(2);
            stopContainer.Height(60);
            // The badge shows parada.png as its background, with the stop id drawn over it in bold
            // white.
            stopImage.Image("parada.png");
            stopImage.Width(40);stopImage.Height(40);
            stopImage.AlignHorizontal(3);
            stopImage.AlignVertical(2);
            paradaId.Text(ids[currentIndex]);
            paradaId.FontBold(true);
            paradaId.TextColor(Component.COLOR_WHITE);            
        }
    }
    @SimpleEvent(description = "Fired when a stop is clicked")
    public void Click(int id){
        // Passes the id to any Click handler attached to this component.
        EventDispatcher.dispatchEvent(this,"Click",id);
    }
}
