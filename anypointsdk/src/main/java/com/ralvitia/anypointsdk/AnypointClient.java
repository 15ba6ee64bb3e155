/*
 * Builds and holds the entry point to the Anypoint REST API. The nested Builder assembles a
 * Jackson-backed RESTClient and a host bound to the base URL, then constructs the client. The
 * client answers identity queries by fetching the current user profile and wrapping each
 * organization the user belongs to. It also hands out CloudHub and monitoring sub-clients created
 * alongside it. When the builder creates its own ObjectMapper, it registers the finished client as
 * the injectable value "anypointClient", which is how deserialized types such as CHApplication
 * receive it.
 */
package com.ralvitia.anypointsdk;

import com.ralvitia.anypointsdk.auth.AnypointAuthenticationHandler;
import com.ralvitia.anypointsdk.auth.AnypointUPWAuthenticationHandler;
import com.ralvitia.anypointsdk.auth.user.UserResponse;
import com.ralvitia.anypointsdk.cloudhub.CloudhubClient;
import com.ralvitia.anypointsdk.monitoring.MonitoringClient;
import com.ralvitia.anypointsdk.organization.Organization;
import com.ralvitia.restclient.ProxySettings;
import com.ralvitia.restclient.RESTClient;
import com.ralvitia.restclient.RESTClientHost;
import com.ralvitia.restclient.RESTClientHostBuilder;
import com.ralvitia.restclient.RESTException;
import com.ralvitia.restclient.auth.AuthenticationHandler;
import com.ralvitia.restclient.json.JsonConverterJacksonImpl;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.InjectableValues;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jdk8.Jdk8Module;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import com.fasterxml.jackson.module.paramnames.ParameterNamesModule;

import java.io.IOException;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.jetbrains.annotations.NotNull;

public class AnypointClient implements AutoCloseable {
    public static final String PATH_USER = "/accounts/api/me";
    public static final String HEADER_ORG = "X-ANYPNT-ORG-ID";
    public static final String HEADER_ENV = "X-ANYPNT-ENV-ID";
    private final String baseUrl;
    private final RESTClient restClient;
    private final RESTClientHost anypointRestClient;
    private CloudhubClient cloudhubClient;
    private MonitoringClient monitoringClient;

    /**
     * Private, so instances come only from Builder.build; each instance creates its own CloudHub
     * and monitoring sub-clients and passes itself to them.
     */
    private AnypointClient(String baseUrl, RESTClient restClient, RESTClientHost anypointRestClient) {
        this.baseUrl = baseUrl;
        this.restClient = restClient;
        this.anypointRestClient = anypointRestClient;
        cloudhubClient = new CloudhubClient(this);
        monitoringClient = new MonitoringClient(this);
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public RESTClient getRestClient() {
        return restClient;
    }

    public RESTClientHost getAnypointRestClient() {
        return anypointRestClient;
    }

    public CloudhubClient getCloudhubClient() {
        return cloudhubClient;
    }

    public MonitoringClient getMonitoringClient() {
        return monitoringClient;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each call issues a fresh GET against PATH_USER through the host and caches nothing, so
     * findOrganizations, findOrganization and testAuthentication each cost one request.
     */
    public UserResponse getUser() throws RESTException {
        return anypointRestClient.get(PATH_USER, UserResponse.class);
    }

    /**
     * Wraps every organization in the user's memberships in an Organization bound to this client,
     * in response order; a user with no memberships gives an empty list.
     */
    public List<Organization> findOrganizations() throws RESTException {
        return getUser().getUser().getMemberOfOrganizations().stream().map(o -> new Organization(this, o)).collect(Collectors.toList());
    }

    /**
     * Only HTTP 401 counts as failed credentials and yields false; any other RESTException, such
     * as a 500, is rethrown so callers can tell bad credentials from other failures.
     */
    public boolean testAuthentication() throws RESTException {
        try {
            getUser();
            return true;
        } catch (RESTException e) {
            if (e.isStatusCode401()) {
                return false;
            }
            throw e;
        }
    }

    @Override
    public void close() throws IOException {
        restClient.close();
    }

    protected void buildRestClient(AnypointAuthenticationHandler authenticationHandler) {
    }

    /**
     * Refetches the whole organization list on every call and returns the first one whose id
     * matches, or an empty Optional; id is dereferenced, so null throws NullPointerException.
     */
    public Optional<Organization> findOrganization(@NotNull String id) throws RESTException {
        return findOrganizations().stream().filter(v -> id.equals(v.getId())).findFirst();
    }

    /**
     * Every setting is optional and build fills in what was not supplied; each setter overwrites
     * the earlier value, so between usernamePasswordAuthentication and authenticationHandler the
     * last call wins.
     */
    public static class Builder {
        private String baseUrl = "https://anypoint.mulesoft.com";
        private ProxySettings proxySettings;
        private RESTClient.Builder restClientBuilder;
        private AuthenticationHandler authenticationHandler;
        private RESTClient restClient;
        private RESTClientHost anypointRestClient;

        public Builder baseUrl(@NotNull String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder usernamePasswordAuthentication(String username, String password) {
            authenticationHandler = new AnypointUPWAuthenticationHandler(username, password);
            return this;
        }

        public Builder authenticationHandler(AuthenticationHandler authenticationHandler) {
            this.authenticationHandler = authenticationHandler;
            return this;
        }

        /**
         * The proxy is applied only when build creates the RESTClient itself; it has no effect
         * once restClient has been supplied.
         */
        public Builder proxy(ProxySettings proxySettings) {
            this.proxySettings = proxySettings;
            return this;
        }

        public Builder restClient(RESTClient restClient) {
            this.restClient = restClient;
            return this;
        }

        /**
         * A supplied host is used as is: the authentication handler is not attached to it, and
         * baseUrl then reaches only getBaseUrl and an AnypointAuthenticationHandler.
         */
        public Builder anypointRestClient(RESTClientHost anypointRestClient) {
            this.anypointRestClient = anypointRestClient;
            return this;
        }

        public AnypointClient build() {
            ObjectMapper objectMapper = null;
            // Only when no RESTClient was supplied: unknown JSON keys are ignored, Optional,
            // java.time and constructor parameter names are supported, and null fields are left
            // out when writing. Otherwise objectMapper stays null, which later skips injection.
            if (restClient == null) {
                objectMapper = new ObjectMapper();
                objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
                objectMapper.registerModule(new Jdk8Module());
                objectMapper.registerModule(new JavaTimeModule());
                objectMapper.registerModule(new ParameterNamesModule());
                objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
                JsonConverterJacksonImpl jsonConverterJackson = new JsonConverterJacksonImpl(objectMapper);
                RESTClient.Builder builder = RESTClient.builder();
                if (proxySettings != null) {
                    builder = builder.proxy(proxySettings);
                }
                restClient = builder.jsonConverter(jsonConverterJackson).build();
            }
            if (anypointRestClient == null) {
                // Binds the host to baseUrl; with no handler set, the host is built without one.
                RESTClientHostBuilder hostBuilder = restClient.host(baseUrl);
                if (authenticationHandler != null) {
                    hostBuilder.authenticationHandler(authenticationHandler);
                }
                anypointRestClient = hostBuilder.build();
            }
            AnypointClient anypointClient = new AnypointClient(baseUrl, restClient, anypointRestClient);
            // Runs after all setters have been applied, so the handler gets the final baseUrl even
            // if baseUrl was set after usernamePasswordAuthentication.
            if (authenticationHandler instanceof AnypointAuthenticationHandler) {
                ((AnypointAuthenticationHandler) authenticationHandler).setAnypointBaseUrl(baseUrl);
            }
            // Injection needs the constructed client, so it is registered last; with a
            // caller-supplied RESTClient no value is registered here and @JacksonInject fields
            // such as CHApplication.client are not filled by this code.
            if (objectMapper != null) {
                objectMapper.setInjectableValues(new InjectableValues.Std().addValue("anypointClient", anypointClient));
            }
            return anypointClient;
        }
    }
}
