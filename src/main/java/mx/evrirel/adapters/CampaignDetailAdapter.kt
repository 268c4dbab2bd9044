/*
 * Declares CampaignDetailAdapter as a class with no body.
 */
package mx.evrirel.adapters

class CampaignDetailAdapter
