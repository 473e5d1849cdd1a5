/*
 * Runs one App Inventor screen that checks a version endpoint at startup and either launches an
 * update or moves on. run() either creates components and handlers right away (in the REPL) or
 * queues them in list fields; $define then calls run() and replays those lists in a fixed order.
 * When the screen initializes, the Api web component sends a GET. Its GotText handler compares the
 * reply's "build" with the value stored in TinyDB, then either shows an alert and starts the
 * update link through UpdaterLaunch, or saves the build and opens "Home". Screen1Frame routes each
 * numbered ModuleMethod back to the matching method here.
 */
package valvadex.ai_andresperezpena01.Bus;

import com.google.appinventor.components.runtime.ActivityStarter;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.TinyDB;
import com.google.appinventor.components.runtime.Web;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * A Form that is also a Runnable, so $define can call run() to fill the pending lists before it
 * replays them.
 */
public class Screen1 extends Form implements Runnable {
   /**
    * Zero-argument ModuleMethods created by the constructor and queued or passed as thunks in
    * run(). They are static, so building a second Screen1 reassigns them to the newer instance's
    * frame.
    */
   static ModuleMethod nullValueThunk;
   static ModuleMethod screenPropertiesThunk;
   static ModuleMethod logoPropertiesThunk;
   static ModuleMethod logoPropertiesThunkAlt;
   static ModuleMethod apiPropertiesThunk;
   static ModuleMethod apiPropertiesThunkAlt;
   static ModuleMethod updaterLaunchThunk;
   static ModuleMethod updaterLaunchThunkAlt;
   /**
    * Each entry is a four-element list of container symbol, component class-name string, component
    * symbol, and property thunk or Boolean.FALSE. Entries are consed onto the front, so the list
    * is newest first until $define reverses it.
    */
   public LList componentsToCreate;
   /**
    * Holds (component . event) pairs, newest first. $define walks this list without reversing it.
    */
   public LList eventsToRegister;
   /**
    * Holds Promises that $define forces after the global variables exist and before any component
    * is built.
    */
   public LList formDoAfterCreation;
   /**
    * Maps symbols to components, to the form itself and to handler ModuleMethods. run() creates
    * it, and dispatchEvent and lookupHandler read from it.
    */
   public Environment formEnvironment;
   public Symbol formNameSymbol;
   public Environment globalVarEnvironment;
   /**
    * Each entry is a (symbol thunk) list. $define calls the thunk and binds the result in
    * globalVarEnvironment.
    */
   public LList globalVarsToCreate;
   /**
    * run() resets this to null, and $define assigns it only after run() has returned.
    */
   public static Screen1 Screen1;
   /**
    * $define fills these fields through SlotSet, using each descriptor's name symbol, so a field
    * name must match its symbol exactly.
    */
   public ActivityStarter UpdaterLaunch;
   public Image Logo;
   public Notifier Aviso;
   public Web Api;
   public TinyDB DB;
   public Boolean debugForm;
   /**
    * Interned symbols and strings, all built once in the static block. They serve as property
    * names, component names, handler names and coercion type tags.
    */
   static final SimpleSymbol listType;
   static final SimpleSymbol anyType;
   static final SimpleSymbol lookupHandlerSymbol;
   static final SimpleSymbol dispatchEventSymbol;
   static final SimpleSymbol sendErrorSymbol;
   static final SimpleSymbol addToFormDoAfterCreationSymbol;
   static final SimpleSymbol addToGlobalVarsSymbol;
   static final SimpleSymbol addToComponentsSymbol;
   static final SimpleSymbol addToEventsSymbol;
   static final SimpleSymbol addToGlobalVarEnvironmentSymbol;
   static final SimpleSymbol isBoundInFormEnvironmentSymbol;
   static final SimpleSymbol lookupInFormEnvironmentSymbol;
   static final SimpleSymbol addToFormEnvironmentSymbol;
   static final SimpleSymbol androidLogFormSymbol;
   static final FString activityStarterClassName;
   static final SimpleSymbol actionProperty;
   static final FString activityStarterClassNameForRepl;
   static final FString notifierClassName;
   static final FString notifierClassNameForRepl;
   static final SimpleSymbol gotTextEvent;
   static final SimpleSymbol gotTextHandlerSymbol;
   static final SimpleSymbol textType;
   /**
    * These type-signature lists go to callYailPrimitive and callComponentMethod beside their
    * arguments, for example (text any) for StoreValue's tag and value. The path and offset stored
    * with each one only locate the call in error reports.
    */
   static final PairWithPosition openScreenForm;
   static final PairWithPosition storeValueForm;
   static final SimpleSymbol storeValueMethod;
   static final SimpleSymbol startActivityMethod;
   static final PairWithPosition showAlertForm;
   static final SimpleSymbol showAlertMethod;
   static final SimpleSymbol avisoComponent;
   static final SimpleSymbol urlSymbol;
   static final SimpleSymbol dataUriProperty;
   static final SimpleSymbol updaterLaunchComponent;
   static final PairWithPosition urlLookupForm;
   static final SimpleSymbol numberType;
   static final PairWithPosition greaterThanForm;
   static final PairWithPosition getValueForm;
   static final SimpleSymbol getValueMethod;
   static final SimpleSymbol buildSymbol;
   static final PairWithPosition buildLookupForm;
   static final SimpleSymbol responseSymbol;
   static final PairWithPosition jsonDecodeForm;
   static final SimpleSymbol responseContentSymbol;
   static final SimpleSymbol jsonTextDecodeMethod;
   static final FString webClassName;
   static final SimpleSymbol urlProperty;
   static final SimpleSymbol saveResponseProperty;
   static final FString webClassNameForRepl;
   static final FString tinyDbClassName;
   static final SimpleSymbol dbComponent;
   static final FString tinyDbClassNameForRepl;
   static final FString imageClassName;
   static final SimpleSymbol pictureProperty;
   static final SimpleSymbol widthProperty;
   static final IntNum logoSize;
   static final SimpleSymbol heightProperty;
   static final SimpleSymbol logoComponent;
   static final FString imageClassNameForRepl;
   static final SimpleSymbol initializeEvent;
   static final SimpleSymbol initializeHandlerSymbol;
   static final SimpleSymbol getMethod;
   static final SimpleSymbol apiComponent;
   static final SimpleSymbol otherScreenClosedEvent;
   static final SimpleSymbol otherScreenClosedHandlerSymbol;
   static final PairWithPosition equalityForm;
   static final SimpleSymbol otherScreenNameSymbol;
   static final SimpleSymbol titleVisibleProperty;
   static final SimpleSymbol titleProperty;
   static final SimpleSymbol themeProperty;
   static final SimpleSymbol sizingProperty;
   static final SimpleSymbol showStatusBarProperty;
   static final SimpleSymbol iconProperty;
   static final IntNum backgroundColorValue;
   static final SimpleSymbol backgroundColorProperty;
   static final SimpleSymbol appNameProperty;
   static final IntNum alignVerticalValue;
   static final SimpleSymbol alignVerticalProperty;
   static final IntNum alignHorizontalValue;
   static final SimpleSymbol alignHorizontalProperty;
   static final SimpleSymbol booleanType;
   static final SimpleSymbol actionBarProperty;
   static final SimpleSymbol theNullValueSymbol;
   static final SimpleSymbol getMessageSymbol;
   static final SimpleSymbol screenName;
   /**
    * Each ModuleMethod carries a selector number that the Screen1Frame switch statements use to
    * reach the matching method of this form.
    */
   public final ModuleMethod androidLogFormMethod;
   public final ModuleMethod addToFormEnvironmentMethod;
   public final ModuleMethod lookupInFormEnvironmentMethod;
   public final ModuleMethod isBoundInFormEnvironmentMethod;
   public final ModuleMethod addToGlobalVarEnvironmentMethod;
   public final ModuleMethod addToEventsMethod;
   public final ModuleMethod addToComponentsMethod;
   public final ModuleMethod addToGlobalVarsMethod;
   public final ModuleMethod addToFormDoAfterCreationMethod;
   public final ModuleMethod sendErrorMethod;
   public final ModuleMethod processExceptionMethod;
   public final ModuleMethod dispatchEventMethod;
   public final ModuleMethod lookupHandlerMethod;
   public final ModuleMethod defineMethod;
   public final ModuleMethod screen1OtherScreenClosedMethod;
   public final ModuleMethod screen1InitializeMethod;
   public final ModuleMethod apiGotTextMethod;

   /**
    * The body is empty, so the messages that callers format here go nowhere.
    */
   public void androidLogForm(Object message) {
   }

   /**
    * dispatchEvent later compares against the components bound here, and lookupHandler finds the
    * handler ModuleMethods bound here.
    */
   public void addToFormEnvironment(Symbol name, Object object) {
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.formEnvironment, object));
      this.formEnvironment.put(name, object);
   }

   public Object lookupInFormEnvironment(Symbol name) {
      // Boolean.FALSE serves as the default, so an unbound name returns Scheme false instead of
      // throwing.
      return this.lookupInFormEnvironment(name, Boolean.FALSE);
   }

   public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
      // The null check means a lookup made before run() has created the environment returns the
      // default.
      return this.formEnvironment != null && this.formEnvironment.isBound(name) ? this.formEnvironment.get(name) : defaultValue;
   }

   public boolean isBoundInFormEnvironment(Symbol name) {
      // This reads formEnvironment with no null check, so it may be called only after run() has
      // created the environment.
      return this.formEnvironment.isBound(name);
   }

   public void addToGlobalVarEnvironment(Symbol name, Object object) {
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.globalVarEnvironment, object));
      this.globalVarEnvironment.put(name, object);
   }

   public void addToEvents(Object componentName, Object eventName) {
      // New pairs go on the front. With Screen1.OtherScreenClosed queued before
      // Screen1.Initialize, the list holds Initialize first.
      this.eventsToRegister = lists.cons(lists.cons(componentName, eventName), this.eventsToRegister);
   }

   public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
      // Passing Boolean.FALSE as initThunk marks a component with no designer properties, as DB
      // and Aviso are queued.
      this.componentsToCreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.componentsToCreate);
   }

   public void addToGlobalVars(Object variable, Object valThunk) {
      this.globalVarsToCreate = lists.cons(LList.list2(variable, valThunk), this.globalVarsToCreate);
   }

   public void addToFormDoAfterCreation(Object thunk) {
      this.formDoAfterCreation = lists.cons(thunk, this.formDoAfterCreation);
   }

   public void sendError(Object error) {
      // A null error passes through as null, not as the string "null".
      RetValManager.sendError(error == null ? null : error.toString());
   }

   public void processException(Object ex) {
      try {
         // The exception's getMessage method is looked up by name and then applied with no
         // arguments.
         Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol));
         // A YailRuntimeError supplies its own error type, and every other exception is titled
         // "Runtime Error". Anything thrown while building the alert is rethrown unchecked.
         RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), ex instanceof YailRuntimeError ? ((YailRuntimeError)ex).getErrorType() : "Runtime Error", "End Application");
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   @Override
   public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName, Object[] args) {
      // An event is handled only when its component name is bound and the bound object is this
      // exact component instance. Anything else returns false.
      SimpleSymbol registeredObject = misc.string$To$Symbol(registeredComponentName);
      boolean handled;
      if (this.isBoundInFormEnvironment(registeredObject)) {
         Object registeredComponent = this.lookupInFormEnvironment(registeredObject);
         // This is an identity test: a different object registered under the same name does not
         // receive the event.
         if (registeredComponent == componentObject) {
            Object handler = this.lookupHandler(registeredComponentName, eventName);

            try {
               // The Java argument array becomes a Scheme list, so the four GotText values arrive
               // as apiGotText's four parameters.
               Scheme.apply.apply2(handler, LList.makeList(args, 0));
               return true;
            } catch (Throwable exception) {
               // A handler that throws is logged, shown through processException, and then falls
               // through to return false.
               this.androidLogForm(exception.getMessage());
               exception.printStackTrace();
               this.processException(exception);
            }
         }

         handled = false;
      } else {
         // If the name is not bound at all, delegation for that component and event is dropped, so
         // later events for it are not routed here.
         EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
         handled = false;
      }

      return handled;
   }

   public Object lookupHandler(Object componentName, Object eventName) {
      // This name must match the symbols that run() bound handlers under, such as Api$GotText for
      // component "Api" and event "GotText". If no handler is bound, it yields Boolean.FALSE.
      return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString())));
   }

   @Override
   public void $define() {
      try {
         Language.setDefaults(Scheme.getInstance());

         try {
            // An Exception thrown by run() is reported but does not stop the rest of $define. A
            // Throwable that is not an Exception escapes to the outer handler and is rethrown.
            this.run();
         } catch (Exception exception) {
            this.androidLogForm(exception.getMessage());
            this.processException(exception);
         }

         // This assignment must come after run(), because run() resets the static to null.
         Screen1 = this;
         // Binding "Screen1" to this form lets each component descriptor, whose container is
         // screenName, find its parent in the creation loop below.
         this.addToFormEnvironment(screenName, this);
         Object rest = this.eventsToRegister;

         Pair pair;
         // eventsToRegister is walked newest first, so in this file Initialize is registered
         // before OtherScreenClosed.
         while(rest != LList.Empty) {
            try {
               pair = (Pair)rest;
            } catch (ClassCastException e) {
               throw new WrongType(e, "arg0", -2, rest);
            }

            Object eventInfo = pair.getCar();
            Object componentName = lists.car.apply1(eventInfo);
            String componentNameString = componentName == null ? null : componentName.toString();
            Object eventName = lists.cdr.apply1(eventInfo);
            EventDispatcher.registerEventForDelegation(this, componentNameString, eventName == null ? null : eventName.toString());
            rest = pair.getCdr();
         }

         try {
            // Added after run() has finished, so after the reverse below this variable is created
            // after any globals that run() queued. Its thunk, nullValue, yields null.
            this.addToGlobalVars(theNullValueSymbol, nullValueThunk);
            rest = lists.reverse(this.globalVarsToCreate);

            while(rest != LList.Empty) {
               try {
                  pair = (Pair)rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }

               Object varVal = pair.getCar();
               Object variable = lists.car.apply1(varVal);
               Object valThunk = lists.cadr.apply1(varVal);

               Symbol variableSymbol;
               try {
                  variableSymbol = (Symbol)variable;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-global-var-environment", 0, variable);
               }

               // The value thunk is called here, once, and its result becomes the variable's
               // value.
               this.addToGlobalVarEnvironment(variableSymbol, Scheme.applyToArgs.apply1(valThunk));
               rest = pair.getCdr();
            }

            // Forcing in queue order means the screen-properties promise queued by run() sets
            // Screen1's properties before any child component exists.
            rest = lists.reverse(this.formDoAfterCreation);

            while(rest != LList.Empty) {
               try {
                  pair = (Pair)rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }

               misc.force(pair.getCar());
               rest = pair.getCdr();
            }

            // Reversed once and reused for all three passes, so each pass visits components in the
            // order run() declared them: Logo, DB, Api, Aviso, UpdaterLaunch.
            LList componentDescriptors = lists.reverse(this.componentsToCreate);
            rest = componentDescriptors;

            while(rest != LList.Empty) {
               try {
                  pair = (Pair)rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }

               Object componentInfo = pair.getCar();
               Object componentName = lists.caddr.apply1(componentInfo);
               lists.cadddr.apply1(componentInfo);
               Object componentType = lists.cadr.apply1(componentInfo);
               Object containerName = lists.car.apply1(componentInfo);

               Symbol containerSymbol;
               try {
                  containerSymbol = (Symbol)containerName;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
               }

               Object componentContainer = this.lookupInFormEnvironment(containerSymbol);
               // The component is constructed from its class-name string with the container as its
               // constructor argument.
               Object componentObject = Invoke.make.apply2(componentType, componentContainer);
               // This sets the Java field whose name equals the component symbol, for example the
               // field Api for the symbol Api.
               SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);

               Symbol componentSymbol;
               try {
                  componentSymbol = (Symbol)componentName;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-form-environment", 0, componentName);
               }

               // The object bound here is the one dispatchEvent later compares by identity.
               this.addToFormEnvironment(componentSymbol, componentObject);
               rest = pair.getCdr();
            }

            // The property pass starts only after every component has been constructed, so a thunk
            // can refer to any of them.
            rest = componentDescriptors;

            while(rest != LList.Empty) {
               try {
                  pair = (Pair)rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }

               Object componentInfo = pair.getCar();
               lists.caddr.apply1(componentInfo);
               Object initThunk = lists.cadddr.apply1(componentInfo);
               // Boolean.FALSE marks a component with nothing to set, so it is skipped.
               if (initThunk != Boolean.FALSE) {
                  Scheme.applyToArgs.apply1(initThunk);
               }

               rest = pair.getCdr();
            }

            for(rest = componentDescriptors; rest != LList.Empty; rest = pair.getCdr()) {
               try {
                  pair = (Pair)rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }

               Object componentInfo = pair.getCar();
               Object componentName = lists.caddr.apply1(componentInfo);
               lists.cadddr.apply1(componentInfo);
               // The component is read back from its field by name, and its Initialize hook is
               // invoked once every component has its properties.
               this.callInitialize(SlotGet.field.apply2(this, componentName));
            }

         } catch (YailRuntimeError exception) {
            // Only a YailRuntimeError from the global, promise or component phases is reported
            // here. Any other Throwable reaches the outer catch and is rethrown unchecked.
            this.processException(exception);
         }
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   /**
    * Joins the names of the given symbols and interns the result. For example, the symbols Api and
    * $GotText become Api$GotText. An argument that is not a Symbol raises WrongType.
    */
   public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable {
      LList symbols = LList.makeList(argsArray, 0);
      Procedure apply = Scheme.apply;
      ModuleMethod stringAppend = strings.string$Mnappend;
      LList names = LList.Empty;
      Object rest = symbols;

      while(rest != LList.Empty) {
         Pair pair;
         try {
            pair = (Pair)rest;
         } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
         }

         rest = pair.getCdr();
         Object car = pair.getCar();

         Symbol symbol;
         try {
            symbol = (Symbol)car;
         } catch (ClassCastException e) {
            throw new WrongType(e, "symbol->string", 1, car);
         }

         // Names are prepended while walking, so reverseInPlace restores argument order before the
         // strings are appended.
         names = Pair.make(misc.symbol$To$String(symbol), names);
      }

      Object joined = apply.apply2(stringAppend, LList.reverseInPlace(names));

      CharSequence sequence;
      try {
         sequence = (CharSequence)joined;
      } catch (ClassCastException e) {
         throw new WrongType(e, "string->symbol", 1, joined);
      }

      return misc.string$To$Symbol(sequence);
   }

   static Object nullValue() {
      // Serves as the value thunk for *the-null-value*, which $define therefore binds to null.
      return null;
   }

   /**
    * The result argument is sanitized but otherwise ignored. Only the closing screen's name
    * decides the outcome.
    */
   public Object otherScreenClosed(Object otherScreenName, Object result) throws Throwable {
      Object screenNameValue = runtime.sanitizeComponentData(otherScreenName);
      runtime.sanitizeComponentData(result);
      runtime.setThisForm();
      // Unbound variable check as generated from the blocks
      if (screenNameValue instanceof Package) {
         screenNameValue = runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(otherScreenNameSymbol), " is not bound in the current context"), "Unbound Variable");
      }

      // If the screen that closed is "Home", the whole application closes. For any other name this
      // returns Values.empty and nothing happens.
      return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(screenNameValue, "Home"), equalityForm, "=") != Boolean.FALSE
            ? runtime.callYailPrimitive(runtime.close$Mnapplication, LList.Empty, LList.Empty, "close application")
            : Values.empty;
   }

   public Object screen1Initialize() throws Throwable {
      runtime.setThisForm();
      // This only starts the request. Its reply arrives later as the Api GotText event and is
      // handled by apiGotText.
      return runtime.callComponentMethod(apiComponent, getMethod, LList.Empty, LList.Empty);
   }

   public Object apiGotText(Object url, Object responseCode, Object responseType, Object responseContent) throws Throwable {
      // The URL, response code and response type are sanitized, but only the content is used.
      runtime.sanitizeComponentData(url);
      runtime.sanitizeComponentData(responseCode);
      runtime.sanitizeComponentData(responseType);
      Object content = runtime.sanitizeComponentData(responseContent);
      runtime.setThisForm();
      // Decodes the JSON body into the pair structure that the "lookup in pairs" calls below
      // search.
      Object response = runtime.callComponentMethod(apiComponent, jsonTextDecodeMethod,
            LList.list1(content instanceof Package
            ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(responseContentSymbol), " is not bound in the current context"), "Unbound Variable")
            : content), jsonDecodeForm);
      // If the reply has no "build" key, the lookup yields the default "0".
      Object build = runtime.callYailPrimitive(runtime.yail$Mnalist$Mnlookup,
            LList.list3("build",
            response instanceof Package
            ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(responseSymbol), " is not bound in the current context"), "Unbound Variable")
            : response, "0"), buildLookupForm, "lookup in pairs");

      // GetValue's fallback is the fetched build itself. On a first run with nothing stored, the
      // test becomes 5 > 5, which is false, so 5 is stored and Home opens. With 3 stored and 5
      // fetched, 5 > 3 takes the update branch.
      Object result;
      // A newer build than the stored one triggers the update
      if (runtime.callYailPrimitive(Scheme.numGrt,
            LList.list2(build instanceof Package
            ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(buildSymbol), " is not bound in the current context"), "Unbound Variable")
            : build,
            runtime.callComponentMethod(dbComponent, getValueMethod,
            LList.list2("build",
            build instanceof Package
            ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(buildSymbol), " is not bound in the current context"), "Unbound Variable")
            : build), getValueForm)), greaterThanForm, ">") != Boolean.FALSE) {
         if (response instanceof Package) {
            response = runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(responseSymbol), " is not bound in the current context"), "Unbound Variable");
         }

         // If the reply has no "url" key, the lookup yields an empty string.
         Object updateUrl = runtime.callYailPrimitive(runtime.yail$Mnalist$Mnlookup, LList.list3("url", response, ""), urlLookupForm, "lookup in pairs");
         // DataUri must be set before StartActivity, because the activity opens whatever URI the
         // starter holds.
         runtime.setAndCoerceProperty$Ex(updaterLaunchComponent, dataUriProperty,
               updateUrl instanceof Package
               ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(urlSymbol), " is not bound in the current context"), "Unbound Variable")
               : updateUrl, textType);
         // This path does not update the stored build. The next launch that receives the same
         // reply therefore takes this branch again.
         runtime.callComponentMethod(avisoComponent, showAlertMethod, LList.list1("Hai unha nova actualizaci\u00f3n."), showAlertForm);
         result = runtime.callComponentMethod(updaterLaunchComponent, startActivityMethod, LList.Empty, LList.Empty);
      } else {
         if (build instanceof Package) {
            build = runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(buildSymbol), " is not bound in the current context"), "Unbound Variable");
         }

         // Recording the fetched build here makes later replies with the same build skip the
         // update branch.
         runtime.callComponentMethod(dbComponent, storeValueMethod, LList.list2("build", build), storeValueForm);
         result = runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Home"), openScreenForm, "open another screen");
      }

      return result;
   }

   /**
    * Sets the designer's screen properties. In non-REPL mode run() wraps this in a Promise, so
    * these values are applied when $define forces it. The REPL path in run() sets the same values
    * inline.
    */
   static Object setScreenProperties() throws Throwable {
      runtime.setAndCoerceProperty$Ex(screenName, actionBarProperty, Boolean.TRUE, booleanType);
      runtime.setAndCoerceProperty$Ex(screenName, alignHorizontalProperty, alignHorizontalValue, numberType);
      runtime.setAndCoerceProperty$Ex(screenName, alignVerticalProperty, alignVerticalValue, numberType);
      runtime.setAndCoerceProperty$Ex(screenName, appNameProperty, "BusCoruña", textType);
      runtime.setAndCoerceProperty$Ex(screenName, backgroundColorProperty, backgroundColorValue, numberType);
      runtime.setAndCoerceProperty$Ex(screenName, iconProperty, "icono.png", textType);
      runtime.setAndCoerceProperty$Ex(screenName, showStatusBarProperty, Boolean.FALSE, booleanType);
      runtime.setAndCoerceProperty$Ex(screenName, sizingProperty, "Responsive", textType);
      runtime.setAndCoerceProperty$Ex(screenName, themeProperty, "AppTheme.Light.DarkActionBar", textType);
      runtime.setAndCoerceProperty$Ex(screenName, titleProperty, "Home", textType);
      return runtime.setAndCoerceProperty$Ex(screenName, titleVisibleProperty, Boolean.FALSE, booleanType);
   }

   static Object setLogoProperties() throws Throwable {
      // The same value, 150, is used for both height and width, so the logo is square.
      runtime.setAndCoerceProperty$Ex(logoComponent, heightProperty, logoSize, numberType);
      runtime.setAndCoerceProperty$Ex(logoComponent, widthProperty, logoSize, numberType);
      return runtime.setAndCoerceProperty$Ex(logoComponent, pictureProperty, "logo.png", textType);
   }

   /**
    * This matches setLogoProperties line for line. run() passes this variable's thunk in non-REPL
    * mode and the other in the REPL.
    */
   static Object setLogoPropertiesAlt() throws Throwable {
      runtime.setAndCoerceProperty$Ex(logoComponent, heightProperty, logoSize, numberType);
      runtime.setAndCoerceProperty$Ex(logoComponent, widthProperty, logoSize, numberType);
      return runtime.setAndCoerceProperty$Ex(logoComponent, pictureProperty, "logo.png", textType);
   }

   static Object setApiProperties() throws Throwable {
      // With SaveResponse false, the reply is delivered as text to the GotText handler.
      runtime.setAndCoerceProperty$Ex(apiComponent, saveResponseProperty, Boolean.FALSE, booleanType);
      return runtime.setAndCoerceProperty$Ex(apiComponent, urlProperty, "http://203.0.113.10:3100/v1/version", textType);
   }

   static Object setApiPropertiesAlt() throws Throwable {
      runtime.setAndCoerceProperty$Ex(apiComponent, saveResponseProperty, Boolean.FALSE, booleanType);
      return runtime.setAndCoerceProperty$Ex(apiComponent, urlProperty, "http://203.0.113.10:3100/v1/version", textType);
   }

   static Object setUpdaterLaunchAction() throws Throwable {
      // Supplies the VIEW action that StartActivity in apiGotText combines with the DataUri set
      // just before it.
      return runtime.setAndCoerceProperty$Ex(updaterLaunchComponent, actionProperty, "android.intent.action.VIEW", textType);
   }

   static Object setUpdaterLaunchActionAlt() throws Throwable {
      return runtime.setAndCoerceProperty$Ex(updaterLaunchComponent, actionProperty, "android.intent.action.VIEW", textType);
   }

   /**
    * Every selector number given here must match a case in Screen1Frame's match and apply
    * switches, or calls fall through to the ModuleBody defaults. The static thunk fields are
    * overwritten on each construction.
    */
   public Screen1() {
      ModuleInfo.register(this);
      Screen1Frame frame = new Screen1Frame();
      frame.form = this;
      this.androidLogFormMethod = new ModuleMethod(frame, 1, androidLogFormSymbol, 4097);
      this.addToFormEnvironmentMethod = new ModuleMethod(frame, 2, addToFormEnvironmentSymbol, 8194);
      this.lookupInFormEnvironmentMethod = new ModuleMethod(frame, 3, lookupInFormEnvironmentSymbol, 8193);
      this.isBoundInFormEnvironmentMethod = new ModuleMethod(frame, 5, isBoundInFormEnvironmentSymbol, 4097);
      this.addToGlobalVarEnvironmentMethod = new ModuleMethod(frame, 6, addToGlobalVarEnvironmentSymbol, 8194);
      this.addToEventsMethod = new ModuleMethod(frame, 7, addToEventsSymbol, 8194);
      this.addToComponentsMethod = new ModuleMethod(frame, 8, addToComponentsSymbol, 16388);
      this.addToGlobalVarsMethod = new ModuleMethod(frame, 9, addToGlobalVarsSymbol, 8194);
      this.addToFormDoAfterCreationMethod = new ModuleMethod(frame, 10, addToFormDoAfterCreationSymbol, 4097);
      this.sendErrorMethod = new ModuleMethod(frame, 11, sendErrorSymbol, 4097);
      this.processExceptionMethod = new ModuleMethod(frame, 12, "process-exception", 4097);
      this.dispatchEventMethod = new ModuleMethod(frame, 13, dispatchEventSymbol, 16388);
      this.lookupHandlerMethod = new ModuleMethod(frame, 14, lookupHandlerSymbol, 8194);
      ModuleMethod nullThunk = new ModuleMethod(frame, 15, null, 0);
      // The source-location property is only diagnostic metadata attached to the thunk.
      nullThunk.setProperty("source-location", "/tmp/runtime7307447523893626694.scm:553");
      nullValueThunk = nullThunk;
      this.defineMethod = new ModuleMethod(frame, 16, "$define", 0);
      screenPropertiesThunk = new ModuleMethod(frame, 17, null, 0);
      this.screen1OtherScreenClosedMethod = new ModuleMethod(frame, 18, otherScreenClosedHandlerSymbol, 8194);
      this.screen1InitializeMethod = new ModuleMethod(frame, 19, initializeHandlerSymbol, 0);
      logoPropertiesThunk = new ModuleMethod(frame, 20, null, 0);
      logoPropertiesThunkAlt = new ModuleMethod(frame, 21, null, 0);
      apiPropertiesThunk = new ModuleMethod(frame, 22, null, 0);
      apiPropertiesThunkAlt = new ModuleMethod(frame, 23, null, 0);
      this.apiGotTextMethod = new ModuleMethod(frame, 24, gotTextHandlerSymbol, 16388);
      updaterLaunchThunk = new ModuleMethod(frame, 25, null, 0);
      updaterLaunchThunkAlt = new ModuleMethod(frame, 26, null, 0);
   }

   /**
    * Resets the form state, then for each handler, event and component either acts immediately
    * (when the runtime's REPL flag is set) or queues the work for $define. It finishes by
    * initializing the runtime.
    */
   public final void run(CallContext context) throws Throwable {
      Consumer result = context.consumer;
      // The runtime module is found and run before any runtime call or symbol lookup below depends
      // on it.
      Object runtimeModule = require.find("com.google.youngandroid.runtime");

      Runnable runnable;
      try {
         runnable = (Runnable)runtimeModule;
      } catch (ClassCastException e) {
         throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
      }

      runnable.run();
      this.debugForm = Boolean.FALSE;
      // Fresh environments discard any bindings from earlier runs. Names are derived from the
      // screen symbol, such as "Screen1-global-vars".
      this.formEnvironment = Environment.make(misc.symbol$To$String(screenName));
      FString globalVarsName = strings.stringAppend(misc.symbol$To$String(screenName), "-global-vars");
      this.globalVarEnvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
      // Cleared here so the static field stays null until $define publishes the instance.
      Screen1 = null;
      this.formNameSymbol = screenName;
      this.eventsToRegister = LList.Empty;
      this.componentsToCreate = LList.Empty;
      this.globalVarsToCreate = LList.Empty;
      this.formDoAfterCreation = LList.Empty;
      runtimeModule = require.find("com.google.youngandroid.runtime");

      try {
         runnable = (Runnable)runtimeModule;
      } catch (ClassCastException e) {
         throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
      }

      runnable.run();
      // The REPL branch applies properties directly and writes the result to the context consumer.
      // In run() that consumer is VoidConsumer, so the value is discarded.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.setAndCoerceProperty$Ex(screenName, actionBarProperty, Boolean.TRUE, booleanType);
         runtime.setAndCoerceProperty$Ex(screenName, alignHorizontalProperty, alignHorizontalValue, numberType);
         runtime.setAndCoerceProperty$Ex(screenName, alignVerticalProperty, alignVerticalValue, numberType);
         runtime.setAndCoerceProperty$Ex(screenName, appNameProperty, "BusCoruña", textType);
         runtime.setAndCoerceProperty$Ex(screenName, backgroundColorProperty, backgroundColorValue, numberType);
         runtime.setAndCoerceProperty$Ex(screenName, iconProperty, "icono.png", textType);
         runtime.setAndCoerceProperty$Ex(screenName, showStatusBarProperty, Boolean.FALSE, booleanType);
         runtime.setAndCoerceProperty$Ex(screenName, sizingProperty, "Responsive", textType);
         runtime.setAndCoerceProperty$Ex(screenName, themeProperty, "AppTheme.Light.DarkActionBar", textType);
         runtime.setAndCoerceProperty$Ex(screenName, titleProperty, "Home", textType);
         Object lastValue = runtime.setAndCoerceProperty$Ex(screenName, titleVisibleProperty, Boolean.FALSE, booleanType);
         Values.writeValues(lastValue, result);
      } else {
         // A Promise delays setScreenProperties until $define forces it, after the form has been
         // bound in its environment.
         this.addToFormDoAfterCreation(new Promise(screenPropertiesThunk));
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // In the REPL, the handler goes into the runtime's current form environment instead of
         // this form's own.
         runtime.addToCurrentFormEnvironment(otherScreenClosedHandlerSymbol, this.screen1OtherScreenClosedMethod);
      } else {
         this.addToFormEnvironment(otherScreenClosedHandlerSymbol, this.screen1OtherScreenClosedMethod);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Screen1", "OtherScreenClosed");
      } else {
         this.addToEvents(screenName, otherScreenClosedEvent);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(initializeHandlerSymbol, this.screen1InitializeMethod);
      } else {
         this.addToFormEnvironment(initializeHandlerSymbol, this.screen1InitializeMethod);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Screen1", "Initialize");
      } else {
         this.addToEvents(screenName, initializeEvent);
      }

      // Each component field is nulled first and assigned only when $define constructs the
      // component.
      this.Logo = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Object logo = runtime.addComponentWithinRepl(screenName, imageClassNameForRepl, logoComponent, logoPropertiesThunk);
         Values.writeValues(logo, result);
      } else {
         this.addToComponents(screenName, imageClassName, logoComponent, logoPropertiesThunkAlt);
      }

      this.DB = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // TinyDB has no properties to set, so Boolean.FALSE stands in for a thunk.
         Object db = runtime.addComponentWithinRepl(screenName, tinyDbClassNameForRepl, dbComponent, Boolean.FALSE);
         Values.writeValues(db, result);
      } else {
         this.addToComponents(screenName, tinyDbClassName, dbComponent, Boolean.FALSE);
      }

      this.Api = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Object api = runtime.addComponentWithinRepl(screenName, webClassNameForRepl, apiComponent, apiPropertiesThunk);
         Values.writeValues(api, result);
      } else {
         this.addToComponents(screenName, webClassName, apiComponent, apiPropertiesThunkAlt);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(gotTextHandlerSymbol, this.apiGotTextMethod);
      } else {
         this.addToFormEnvironment(gotTextHandlerSymbol, this.apiGotTextMethod);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Api", "GotText");
      } else {
         // Queues the GotText event so the runtime routes it to this form's dispatchEvent.
         this.addToEvents(apiComponent, gotTextEvent);
      }

      this.Aviso = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Object aviso = runtime.addComponentWithinRepl(screenName, notifierClassNameForRepl, avisoComponent, Boolean.FALSE);
         Values.writeValues(aviso, result);
      } else {
         this.addToComponents(screenName, notifierClassName, avisoComponent, Boolean.FALSE);
      }

      this.UpdaterLaunch = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Object updaterLaunch = runtime.addComponentWithinRepl(screenName, activityStarterClassNameForRepl, updaterLaunchComponent, updaterLaunchThunk);
         Values.writeValues(updaterLaunch, result);
      } else {
         this.addToComponents(screenName, activityStarterClassName, updaterLaunchComponent, updaterLaunchThunkAlt);
      }

      // Called last, after every handler and component has been bound or queued.
      runtime.initRuntime();
   }

   @Override
   public void run() {
      CallContext context = CallContext.getInstance();
      Consumer savedConsumer = context.consumer;
      context.consumer = VoidConsumer.instance;

      Throwable failure;
      try {
         this.run(context);
         failure = null;
      } catch (Throwable thrown) {
         failure = thrown;
      }

      ModuleBody.runCleanup(context, failure, savedConsumer);
   }

   /**
    * An unchecked generic cast lets any Throwable, checked or not, escape methods that do not
    * declare it. The RuntimeException return type lets callers write throw at the call site.
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T)thrown;
   }

   static {
      // The thunk fields start as null and are filled only when a Screen1 is constructed.
      nullValueThunk = null;
      screenPropertiesThunk = null;
      logoPropertiesThunk = null;
      logoPropertiesThunkAlt = null;
      apiPropertiesThunk = null;
      apiPropertiesThunkAlt = null;
      updaterLaunchThunk = null;
      updaterLaunchThunkAlt = null;

      try {
         // readResolve is called on each new SimpleSymbol so the field holds the symbol instance
         // that readResolve yields.
         listType = (SimpleSymbol)(new SimpleSymbol("list")).readResolve();
         anyType = (SimpleSymbol)(new SimpleSymbol("any")).readResolve();
         lookupHandlerSymbol = (SimpleSymbol)(new SimpleSymbol("lookup-handler")).readResolve();
         dispatchEventSymbol = (SimpleSymbol)(new SimpleSymbol("dispatchEvent")).readResolve();
         sendErrorSymbol = (SimpleSymbol)(new SimpleSymbol("send-error")).readResolve();
         addToFormDoAfterCreationSymbol = (SimpleSymbol)(new SimpleSymbol("add-to-form-do-after-creation")).readResolve();
         addToGlobalVarsSymbol = (SimpleSymbol)(new SimpleSymbol("add-to-global-vars")).readResolve();
         addToComponentsSymbol = (SimpleSymbol)(new SimpleSymbol("add-to-components")).readResolve();
         addToEventsSymbol = (SimpleSymbol)(new SimpleSymbol("add-to-events")).readResolve();
         addToGlobalVarEnvironmentSymbol = (SimpleSymbol)(new SimpleSymbol("add-to-global-var-environment")).readResolve();
         isBoundInFormEnvironmentSymbol = (SimpleSymbol)(new SimpleSymbol("is-bound-in-form-environment")).readResolve();
         lookupInFormEnvironmentSymbol = (SimpleSymbol)(new SimpleSymbol("lookup-in-form-environment")).readResolve();
         addToFormEnvironmentSymbol = (SimpleSymbol)(new SimpleSymbol("add-to-form-environment")).readResolve();
         androidLogFormSymbol = (SimpleSymbol)(new SimpleSymbol("android-log-form")).readResolve();
         activityStarterClassName = new FString("com.google.appinventor.components.runtime.ActivityStarter");
         actionProperty = (SimpleSymbol)(new SimpleSymbol("Action")).readResolve();
         activityStarterClassNameForRepl = new FString("com.google.appinventor.components.runtime.ActivityStarter");
         notifierClassName = new FString("com.google.appinventor.components.runtime.Notifier");
         notifierClassNameForRepl = new FString("com.google.appinventor.components.runtime.Notifier");
         gotTextEvent = (SimpleSymbol)(new SimpleSymbol("GotText")).readResolve();
         gotTextHandlerSymbol = (SimpleSymbol)(new SimpleSymbol("Api$GotText")).readResolve();
         textType = (SimpleSymbol)(new SimpleSymbol("text")).readResolve();
         openScreenForm = PairWithPosition.make(textType, LList.Empty, "/tmp/1527268422700_0.2532412373544559-0/youngandroidproject/../src/valvadex/ai_exampleuser/Bus/Screen1.yail", 218182);
         storeValueForm = PairWithPosition.make(textType, PairWithPosition.make(anyType, LList.Empty, "/tmp/1527268422700_0.2532412373544559-0/youngandroidproject/../src/valvadex/ai_exampleuser/Bus/Screen1.yail", 218107), "/tmp/1527268422700_0.2532412373544559-0/youngandroidproject/../src/valvadex/ai_exampleuser/Bus/Screen1.yail", 218101);
         storeValueMethod = (SimpleSymbol)(new SimpleSymbol("StoreValue")).readResolve();
         startActivityMethod = (SimpleSymbol)(new SimpleSymbol("StartActivity")).readResolve();
         showAlertForm = PairWithPosition.make(textType, LList.Empty, "/tmp/1527268422700_0.2532412373544559-0/youngandroidproject/../src/valvadex/ai_exampleuser/Bus/Screen1.yail", 217910);
         showAlertMethod = (SimpleSymbol)(new SimpleSymbol("ShowAlert")).readResolve();
         avisoComponent = (SimpleSymbol)(new SimpleSymbol("Aviso")).readResolve();
         urlSymbol = (SimpleSymbol)(new SimpleSymbol("$url")).readResolve();
         dataUriProperty = (SimpleSymbol)(new SimpleSymbol("DataUri")).readResolve();
         updaterLaunchComponent = (SimpleSymbol)(new SimpleSymbol("UpdaterLaunch")).readResolve();
         urlLookupForm = PairWithPosition.make(anyType, PairWithPosition.make(listType, PairWithPosition.make(anyType, LList.Empty, "/tmp/1527268422700_0.2532412373544559-0/youngandroidproject/../src/valvadex/ai_exampleuser/Bus/Screen1.yail", 217703), "/tmp/1527268422700_0.2532412373544559-0/youngandroidproject/../src/valvadex/ai_exampleuser/Bus/Screen1.yail", 217698), "/tmp/1527268422700_0.2532412373544559-0/youngandroidproject/../src/valvadex/ai_exampleuser/Bus/Screen1.yail", 217693);
         numberType = (SimpleSymbol)(new SimpleSymbol("number")).readResolve();
         greaterThanForm = PairWithPosition.make(numberType, PairWithPosition.make(numberType, LList.Empty, "/tmp/1527268422700_0.2532412373544559-0/youngandroidproject/../src/valvadex/ai_exampleuser/Bus/Screen1.yail", 217562), "/tmp/1527268422700_0.2532412373544559-0/youngandroidproject/../src/valvadex/ai_exampleuser/Bus/Screen1.yail", 217554);
         getValueForm = PairWithPosition.make(textType, PairWithPosition.make(anyType, LList.Empty, "/tmp/1527268422700_0.2532412373544559-0/youngandroidproject/../src/valvadex/ai_exampleuser/Bus/Screen1.yail", 217546), "/tmp/1527268422700_0.2532412373544559-0/youngandroidproject/../src/valvadex/ai_exampleuser/Bus/Screen1.yail", 217540);
         getValueMethod = (SimpleSymbol)(new SimpleSymbol("GetValue")).readResolve();
         buildSymbol = (SimpleSymbol)(new SimpleSymbol("$build")).readResolve();
         buildLookupForm = PairWithPosition.make(anyType, PairWithPosition.make(listType, PairWithPosition.make(anyType, LList.Empty, "/tmp/1527268422700_0.2532412373544559-0/youngandroidproject/../src/valvadex/ai_exampleuser/Bus/Screen1.yail", 217348), "/tmp/1527268422700_0.2532412373544559-0/youngandroidproject/../src/valvadex/ai_exampleuser/Bus/Screen1.yail", 217343), "/tmp/1527268422700_0.2532412373544559-0/youngandroidproject/../src/valvadex/ai_exampleuser/Bus/Screen1.yail", 217338);
         responseSymbol = (SimpleSymbol)(new SimpleSymbol("$response")).readResolve();
         jsonDecodeForm = PairWithPosition.make(textType, LList.Empty, "/tmp/1527268422700_0.2532412373544559-0/youngandroidproject/../src/valvadex/ai_exampleuser/Bus/Screen1.yail", 217210);
         responseContentSymbol = (SimpleSymbol)(new SimpleSymbol("$responseContent")).readResolve();
         jsonTextDecodeMethod = (SimpleSymbol)(new SimpleSymbol("JsonTextDecode")).readResolve();
         webClassName = new FString("com.google.appinventor.components.runtime.Web");
         urlProperty = (SimpleSymbol)(new SimpleSymbol("Url")).readResolve();
         saveResponseProperty = (SimpleSymbol)(new SimpleSymbol("SaveResponse")).readResolve();
         webClassNameForRepl = new FString("com.google.appinventor.components.runtime.Web");
         tinyDbClassName = new FString("com.google.appinventor.components.runtime.TinyDB");
         dbComponent = (SimpleSymbol)(new SimpleSymbol("DB")).readResolve();
         tinyDbClassNameForRepl = new FString("com.google.appinventor.components.runtime.TinyDB");
         imageClassName = new FString("com.google.appinventor.components.runtime.Image");
         pictureProperty = (SimpleSymbol)(new SimpleSymbol("Picture")).readResolve();
         widthProperty = (SimpleSymbol)(new SimpleSymbol("Width")).readResolve();
         // A single constant shared by the Logo's height and width.
         logoSize = IntNum.make(150);
         heightProperty = (SimpleSymbol)(new SimpleSymbol("Height")).readResolve();
         logoComponent = (SimpleSymbol)(new SimpleSymbol("Logo")).readResolve();
         imageClassNameForRepl = new FString("com.google.appinventor.components.runtime.Image");
         initializeEvent = (SimpleSymbol)(new SimpleSymbol("Initialize")).readResolve();
         initializeHandlerSymbol = (SimpleSymbol)(new SimpleSymbol("Screen1$Initialize")).readResolve();
         getMethod = (SimpleSymbol)(new SimpleSymbol("Get")).readResolve();
         apiComponent = (SimpleSymbol)(new SimpleSymbol("Api")).readResolve();
         otherScreenClosedEvent = (SimpleSymbol)(new SimpleSymbol("OtherScreenClosed")).readResolve();
         otherScreenClosedHandlerSymbol = (SimpleSymbol)(new SimpleSymbol("Screen1$OtherScreenClosed")).readResolve();
         equalityForm = PairWithPosition.make(anyType, PairWithPosition.make(anyType, LList.Empty, "/tmp/1527268422700_0.2532412373544559-0/youngandroidproject/../src/valvadex/ai_exampleuser/Bus/Screen1.yail", 98413), "/tmp/1527268422700_0.2532412373544559-0/youngandroidproject/../src/valvadex/ai_exampleuser/Bus/Screen1.yail", 98408);
         otherScreenNameSymbol = (SimpleSymbol)(new SimpleSymbol("$otherScreenName")).readResolve();
         titleVisibleProperty = (SimpleSymbol)(new SimpleSymbol("TitleVisible")).readResolve();
         titleProperty = (SimpleSymbol)(new SimpleSymbol("Title")).readResolve();
         themeProperty = (SimpleSymbol)(new SimpleSymbol("Theme")).readResolve();
         sizingProperty = (SimpleSymbol)(new SimpleSymbol("Sizing")).readResolve();
         showStatusBarProperty = (SimpleSymbol)(new SimpleSymbol("ShowStatusBar")).readResolve();
         iconProperty = (SimpleSymbol)(new SimpleSymbol("Icon")).readResolve();
         // Two-word value keeps the ARGB colour positive
         backgroundColorValue = IntNum.make(new int[]{-3790808, 0});
         backgroundColorProperty = (SimpleSymbol)(new SimpleSymbol("BackgroundColor")).readResolve();
         appNameProperty = (SimpleSymbol)(new SimpleSymbol("AppName")).readResolve();
         alignVerticalValue = IntNum.make(2);
         alignVerticalProperty = (SimpleSymbol)(new SimpleSymbol("AlignVertical")).readResolve();
         alignHorizontalValue = IntNum.make(3);
         alignHorizontalProperty = (SimpleSymbol)(new SimpleSymbol("AlignHorizontal")).readResolve();
         booleanType = (SimpleSymbol)(new SimpleSymbol("boolean")).readResolve();
         actionBarProperty = (SimpleSymbol)(new SimpleSymbol("ActionBar")).readResolve();
         theNullValueSymbol = (SimpleSymbol)(new SimpleSymbol("*the-null-value*")).readResolve();
         getMessageSymbol = (SimpleSymbol)(new SimpleSymbol("getMessage")).readResolve();
         // "Screen1" names the form environment, is the container of every component, and is the
         // symbol bound to the form in $define.
         screenName = (SimpleSymbol)(new SimpleSymbol("Screen1")).readResolve();
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }
}
