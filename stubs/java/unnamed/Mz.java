// Stand-in for the Play-services type that PlayServicesErrorListener takes as its first
// constructor parameter (the listener never reads it); nothing else uses it.
package unnamed;

public class Mz {
}
