// Stands in for the Firebase service registered under provider.ServiceProvider.
package service;

import provider.ServiceProvider;

public class ServiceHandle implements ServiceProvider {
}
