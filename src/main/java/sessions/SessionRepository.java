package sessions;

import uk.co.alviro.auth.sessionrepository.Session;

/**
 * Holds the signed-in session of a client; null while there is none.
 */
public interface SessionRepository {
    Session getSession();

    void saveSession(Session session);
}
