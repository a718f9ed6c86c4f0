package screens;

/** Something that AppComponent's subcomponents are made for and inject. */
public interface ScreenDependency {
}
