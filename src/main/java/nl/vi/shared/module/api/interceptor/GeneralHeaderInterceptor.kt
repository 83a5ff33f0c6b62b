/*
 * Keeps every CustomInterceptor default, so only the app default headers are added.
 */
package nl.vi.shared.module.api.interceptor

class GeneralHeaderInterceptor : CustomInterceptor
