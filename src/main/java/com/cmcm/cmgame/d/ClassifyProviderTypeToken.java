/*
 * Captures the ClassifyProvider type for Gson and keeps the provider passed at construction.
 */
package com.cmcm.cmgame.d;

import com.google.gson.reflect.TypeToken;

class ClassifyProviderTypeToken extends TypeToken<ClassifyProvider> {
    final ClassifyProvider provider;

    ClassifyProviderTypeToken(ClassifyProvider classifyProvider) {
        this.provider = classifyProvider;
    }
}
