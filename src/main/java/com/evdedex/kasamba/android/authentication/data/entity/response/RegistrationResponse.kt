package com.evdedex.kasamba.android.authentication.data.entity.response

/**
 * Body of a successful Account/signup. Its content is not read: the member signs in afterwards.
 */
class RegistrationResponse
