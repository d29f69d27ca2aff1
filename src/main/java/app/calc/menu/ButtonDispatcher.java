package app.calc.menu;

/**
 * Functional interface receiving a single value
 */
public interface ButtonDispatcher<T>{
  void dispatch( T obj );
}
