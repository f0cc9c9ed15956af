// Stands in for a Firebase component interface, the key of a service in the app's registry.
package provider;

public interface ServiceProvider {
}
