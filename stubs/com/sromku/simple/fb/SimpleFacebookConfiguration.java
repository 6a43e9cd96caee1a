/*
 * Stand-in for Simple Facebook's configuration (a sign-in service, not rebuilt): it keeps what the
 * app sets.
 */
package com.sromku.simple.fb;

import com.facebook.SessionDefaultAudience;

/**
 * Builder setters write fields of one shared configuration; build returns that same object, so
 * later setter calls still alter it.
 */
public class SimpleFacebookConfiguration
{
	String appId;
	String namespace;
	Permission[] permissions;
	SessionDefaultAudience defaultAudience;
	boolean askForAllPermissionsAtOnce;

	public static class Builder
	{
		private final SimpleFacebookConfiguration configuration = new SimpleFacebookConfiguration();

		public Builder setAppId(String appId)
		{
			configuration.appId = appId;
			return this;
		}

		public Builder setNamespace(String namespace)
		{
			configuration.namespace = namespace;
			return this;
		}

		public Builder setPermissions(Permission[] permissions)
		{
			configuration.permissions = permissions;
			return this;
		}

		public Builder setDefaultAudience(SessionDefaultAudience defaultAudience)
		{
			configuration.defaultAudience = defaultAudience;
			return this;
		}

		public Builder setAskForAllPermissionsAtOnce(boolean askForAllPermissionsAtOnce)
		{
			configuration.askForAllPermissionsAtOnce = askForAllPermissionsAtOnce;
			return this;
		}

		public SimpleFacebookConfiguration build()
		{
			return configuration;
		}
	}
}
