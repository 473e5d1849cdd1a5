/*
 * Builds the Home screen from Kawa-style tables. run loads the YoungAndroid runtime, gives the
 * screen a fresh environment, and queues three things: one Web component, its GotText handler and
 * the registration of that event. $define runs when the Form creates the screen. It calls run,
 * binds the screen under "Home", registers each queued event with EventDispatcher, and creates
 * each queued component, storing it both in its Java field and in the environment. Events then
 * arrive through dispatchEvent, which looks up the handler by the name "Web1$GotText" and applies
 * it, and frame routes that call to web1GotText.
 */
package valvadex.ai_andresperezpena01.Bus;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Web;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.math.IntNum;

import kawa.lib.lists;
import kawa.lib.misc;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * The screen Screen1 opens. It holds one Web component, whose GotText handler tells whether the
 * answer is 200 with the content "true".
 */
public class Home extends Form implements Runnable {
   /**
    * Maps symbols to the screen, its components and its handler procedures; run replaces it and
    * $define fills it.
    */
   public Environment formEnvironment;
   /**
    * Pairs of component name and event name, newest first, built by run and read once by $define.
    */
   public LList eventsToRegister;
   /**
    * Lists of container, class name, component name and init value, newest first; $define reverses
    * the list so components are made in the order run queued them.
    */
   public LList componentsToCreate;
   /**
    * Null until $define creates the component and sets this field by its name through SlotSet.
    */
   public Web Web1;
   static final SimpleSymbol Lit927;
   static final IntNum Lit928;
   static final SimpleSymbol Lit930;
   static final PairWithPosition Lit948;
   static final PairWithPosition Lit949;
   static final SimpleSymbol anyType;
   static final SimpleSymbol screenName;
   static final SimpleSymbol web1Component;
   static final FString webClassName;
   static final SimpleSymbol gotTextEvent;
   static final SimpleSymbol gotTextHandlerSymbol;
   public final ModuleMethod web1GotTextMethod;

   public Home() {
      ModuleInfo.register(this);
      frame frame = new frame();
      frame.form = this;
      // Selector 1 is the value frame.apply4 checks to send a four-argument call on to
      // web1GotText.
      this.web1GotTextMethod = new ModuleMethod(frame, 1, gotTextHandlerSymbol, 16388);
   }

   /** The Kawa frame of Home's own procedures, dispatched by selector. */
   public static class frame extends ModuleBody {
      Home form;

      @Override
      public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
         return method.selector == 1 ? this.form.web1GotText(arg1, arg2, arg3, arg4) : super.apply4(method, arg1, arg2, arg3, arg4);
      }
   }

   public void addToFormEnvironment(Symbol name, Object object) {
      this.formEnvironment.put(name, object);
   }

   public Object lookupInFormEnvironment(Symbol name) {
      // An unbound name gives Boolean.FALSE instead of null; dispatchEvent tests isBound first, so
      // only lookupHandler and $define can reach this fallback.
      return this.formEnvironment.isBound(name) ? this.formEnvironment.get(name) : Boolean.FALSE;
   }

   public void addToEvents(Object componentName, Object eventName) {
      this.eventsToRegister = lists.cons(lists.cons(componentName, eventName), this.eventsToRegister);
   }

   public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
      this.componentsToCreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.componentsToCreate);
   }

   public Object lookupHandler(Object componentName, Object eventName) {
      // Joins the names with "$", so ("Web1", "GotText") looks up Web1$GotText, the symbol run
      // binds to web1GotTextMethod.
      return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName.toString(), eventName.toString())));
   }

   public void processException(Object ex) {
      Throwable exception = (Throwable)ex;
      // ex must be a Throwable or the cast throws; the alert's title is a YailRuntimeError's error
      // type, or "Runtime Error" for anything else.
      RuntimeErrorAlert.alert(this, exception.getMessage(), ex instanceof YailRuntimeError ? ((YailRuntimeError)ex).getErrorType() : "Runtime Error", "End Application");
   }

   @Override
   public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName, Object[] args) {
      SimpleSymbol registeredObject = misc.string$To$Symbol(registeredComponentName);
      // A name this screen never bound is unregistered, so the event is no longer offered to this
      // screen under that name.
      if (!this.formEnvironment.isBound(registeredObject)) {
         EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
         return false;
      } else if (this.lookupInFormEnvironment(registeredObject) != componentObject) {
         return false;
      }

      try {
         // The event's arguments become a Scheme list, so GotText's four values arrive as the
         // handler's four parameters; the handler's value is dropped.
         Scheme.apply.apply2(this.lookupHandler(registeredComponentName, eventName), LList.makeList(args, 0));
         return true;
      } catch (Throwable exception) {
         // A failing handler shows the runtime error alert and counts as not handled.
         this.processException(exception);
         return false;
      }
   }

   @Override
   public void $define() {
      Language.setDefaults(Scheme.getInstance());

      try {
         this.run();
         // Bound after run, which makes a fresh environment, and before the component loop, which
         // looks up each container by name; Web1's container is "Home", so the Web constructor
         // receives this screen.
         this.addToFormEnvironment(screenName, this);

         for (Object rest = this.eventsToRegister; rest != LList.Empty; rest = ((Pair)rest).getCdr()) {
            Object eventInfo = ((Pair)rest).getCar();
            // Each entry is (component . event), so Web1 is registered for GotText.
            EventDispatcher.registerEventForDelegation(this, lists.car.apply1(eventInfo).toString(), lists.cdr.apply1(eventInfo).toString());
         }

         // Reversing restores the order of the addToComponents calls; an entry's container must
         // already be bound when its entry is reached.
         for (Object rest = lists.reverse(this.componentsToCreate); rest != LList.Empty; rest = ((Pair)rest).getCdr()) {
            Object componentInfo = ((Pair)rest).getCar();
            Object componentName = lists.caddr.apply1(componentInfo);
            // Invoke.make builds an instance of the named class, here Web, with the container as
            // its one argument.
            Object componentObject = Invoke.make.apply2(lists.cadr.apply1(componentInfo), this.lookupInFormEnvironment((Symbol)lists.car.apply1(componentInfo)));
            // The same object goes into the field and into the environment, so dispatchEvent's
            // identity test matches the component that fires.
            SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
            this.addToFormEnvironment((Symbol)componentName, componentObject);
         }
      } catch (Throwable exception) {
         // An error stops setup where it happens; components later in the list are not created.
         this.processException(exception);
      }
   }

   @Override
   public void run() {
      // A runtime class that cannot be found or loaded becomes an unchecked exception, which the
      // catch in $define turns into an alert.
      try {
         ((Runnable)require.find("com.google.youngandroid.runtime")).run();
      } catch (ReflectiveOperationException exception) {
         throw new RuntimeException(exception);
      }

      // Each run starts from a new environment named "Home" and empty queues, so bindings from an
      // earlier run are dropped.
      this.formEnvironment = Environment.make(misc.symbol$To$String(screenName));
      this.eventsToRegister = LList.Empty;
      this.componentsToCreate = LList.Empty;
      this.Web1 = null;
      // Web1 is queued inside the screen: its container symbol is "Home", which $define binds to
      // this form.
      this.addToComponents(screenName, webClassName, web1Component, Boolean.FALSE);
      this.addToFormEnvironment(gotTextHandlerSymbol, this.web1GotTextMethod);
      this.addToEvents(web1Component, gotTextEvent);
      runtime.initRuntime();
   }

   public Object web1GotText(Object url, Object responseCode, Object responseType, Object responseContent) throws Throwable {
      // A fresh frame per call holds the sanitized code and content, so calls do not share values.
      Home$frame2 frame = new Home$frame2();
      runtime.sanitizeComponentData(url);
      frame.$responseCode = runtime.sanitizeComponentData(responseCode);
      runtime.sanitizeComponentData(responseType);
      frame.$responseContent = runtime.sanitizeComponentData(responseContent);
      runtime.setThisForm();
      // responseCode = 200 and responseContent = "true": the second test runs only after a true first
      return runtime.processAndDelayed$V(new Object[]{frame.lambda$Fn386, frame.lambda$Fn387});
   }

   static {
      Lit927 = (SimpleSymbol)(new SimpleSymbol("$responseCode")).readResolve();
      Lit928 = IntNum.make(200);
      Lit930 = (SimpleSymbol)(new SimpleSymbol("$responseContent")).readResolve();
      anyType = (SimpleSymbol)(new SimpleSymbol("any")).readResolve();
      Lit948 = PairWithPosition.make(anyType, PairWithPosition.make(anyType, LList.Empty, "/tmp/1527268422700_0.2532412373544559-0/youngandroidproject/../src/valvadex/ai_exampleuser/Bus/Home.yail", 4321295), "/tmp/1527268422700_0.2532412373544559-0/youngandroidproject/../src/valvadex/ai_exampleuser/Bus/Home.yail", 4321290);
      Lit949 = PairWithPosition.make(anyType, PairWithPosition.make(anyType, LList.Empty, "/tmp/1527268422700_0.2532412373544559-0/youngandroidproject/../src/valvadex/ai_exampleuser/Bus/Home.yail", 4321439), "/tmp/1527268422700_0.2532412373544559-0/youngandroidproject/../src/valvadex/ai_exampleuser/Bus/Home.yail", 4321434);
      // These names must equal the strings the code later turns into symbols: "Web1$GotText" is
      // makeFullEventName("Web1", "GotText"), and "Home" names both the environment and Web1's
      // container.
      screenName = (SimpleSymbol)(new SimpleSymbol("Home")).readResolve();
      web1Component = (SimpleSymbol)(new SimpleSymbol("Web1")).readResolve();
      webClassName = new FString("com.google.appinventor.components.runtime.Web");
      gotTextEvent = (SimpleSymbol)(new SimpleSymbol("GotText")).readResolve();
      gotTextHandlerSymbol = (SimpleSymbol)(new SimpleSymbol("Web1$GotText")).readResolve();
   }
}
