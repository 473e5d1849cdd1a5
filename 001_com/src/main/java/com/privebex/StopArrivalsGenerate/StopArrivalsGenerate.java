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
    description = "Extension to load next arrivals to a stop from API data in VerticalArrangement"
    + "Jane Doe ",
    nonVisible = true,
    iconName = "images/icono.png")

@SimpleObject(external = true)
public class StopArrivalsGenerate extends AndroidNonvisibleComponent implements Component {

  // Versión de esta extensión
  public static final int VERSION = 1;

  // Variables necesarias
  private ComponentContainer container;
  private VerticalScrollArrangement vsContainer;



  /**
   * Creates a new StopArrivalsGenerate extension
   *
   * @param container -- It is where the extensions is called from
   */

  public StopArrivalsGenerate(ComponentContainer container) {
    super(container.$form());
    this.container = container;
  }


  /**
   * A function to generate the arrivals to load in the VSArrangement
   *
   * @param vaGenerator -- Arrangement where to load the items
   * @param ssvLineas -- Semicolon separated text with the values of lines of every service
   * @param ssvNombres -- Semicolon separated text with the values of destination of every service
   * @param ssvDistancias -- Semicolon separated text with the values of distance to every bus
   * @param ssvTiempos -- Semicolon separated text with the values of time to arrival of every service
   */

  @SimpleFunction(description = "Generate components in the desired Arrangement")

  public void Generate(final VerticalArrangement vaGenerator, String ssvLineas, String ssvNombres, String ssvDistancias, String ssvTiempos){

    // A second call removes the previous scroll arrangement from its parent before the new list
    // is built; anything else placed there stays.
    if (vsContainer != null) {
      View vsView = vsContainer.getView();
      ViewGroup vsParent = (ViewGroup) vsView.getParent();
      vsParent.removeView(vsView);
    }
    // Pasamos String ssv a array
    vsContainer = new VerticalScrollArrangement(vaGenerator);
    String[] tiempos      = ssvTiempos.split(";");
    String[] nombres      = ssvNombres.split(";");
    String[] distancias   = ssvDistancias.split(";");
    final String[] lineas = ssvLineas.split(";");

    // Row count follows lineas alone, and the other three lists are read at the same index, so
    // each needs at least as many entries. split drops trailing empty parts ("12;5;" gives 2), but
    // "" still gives one empty row.
    for (int i = 0; i < lineas.length; i++){
      // The listener below keeps this copy, so each row reports its own line.
      final int currentIndex = i;

      // Creamos un arregement por servicio, para que cuele bien en el ScrollArrangement
      // y no se "coma" el resto de elementos
      HorizontalArrangement haContenedor = new HorizontalArrangement(vsContainer);

      // Narrow empty labels act as fixed spacers between the row's items.
      new Label(haContenedor).Width(2);

      Image imLinea   = new Image(haContenedor);
      new Label(haContenedor).Width(2);
      Label lbNombre  = new Label(haContenedor);
      lbNombre.Text(nombres[currentIndex]);

      new Label(haContenedor).Width(4);

      // Añadimos un vArrangement como contenedor para los datos temporales
      VerticalArrangement vaInfo = new VerticalArrangement(haContenedor);
      Label lbTiempo      = new Label(vaInfo);
      lbTiempo.Text(tiempos[currentIndex]);
      Label lbDistancia      = new Label(vaInfo);
      lbDistancia.Text(distancias[currentIndex]);

      new Label(haContenedor).Width(2);

      // A separator goes only between rows, never after the last one.
      if (currentIndex < (lineas.length - 1)) {
        Label lbSeparador = new Label(vsContainer);
        lbSeparador.BackgroundColor(Component.COLOR_LTGRAY);
        lbSeparador.Text();
        lbSeparador.Height(1);
        lbSeparador.Width(vaGenerator.$form().Width());
      }

      haContenedor.getView().setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
          Click(lineas[currentIndex]);
        }
      });

      // Le damos un peu de formato el contenedor de los servicios
      haContenedor.Width(vaGenerator.$form().Width());
      haContenedor.AlignVertical(2);
      haContenedor.Height(50);

      // Preferred width lets the time/distance column size to its longer text.
      vaInfo.Width(Component.LENGTH_PREFERRED);
      vaInfo.AlignHorizontal(2);

      // Le damos un poco de formato a la imagen
      imLinea.Picture(lineas[currentIndex].toLowerCase() + ".png");
      imLinea.Width(40);
      imLinea.Height(40);

    }

  }

  /**
   * Informs that a line have been clicked
   * @param linea -- Line clicked
   */

  @SimpleEvent(description = "Fired when a line is clicked")
  public void Click(String linea) {
    // The event name must match this method's name so the Click blocks receive the line.
    EventDispatcher.dispatchEvent(this, "Click", linea);
  }

}
