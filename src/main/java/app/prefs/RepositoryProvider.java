/*
 * Creates the repository on the first request and returns that same instance on later calls.
 */
package app.prefs;

public class RepositoryProvider {
    private AppRepository repository;

    public AppRepository getRepository() {
        if (repository == null) {
            repository = new AppRepository();
        }

        return repository;
    }
}
